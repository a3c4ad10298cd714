/*
 * Builds and holds one set of app-wide objects from a single AppModule, creating each on first
 * request and returning that same instance afterwards. A caller gets a component through
 * builder().appModule(...).build(), then asks it for the DataService or passes it a
 * FingerPrintDialog to inject. Requests walk a dependency chain: DataService needs PCSRepo, which
 * needs Retrofit, which needs OkHttpClient; PushRepo uses that same OkHttpClient, and
 * SharedPreferences and FingerPrintService both use one cached Context. Every cached field starts
 * as a MemoizedSentinel and is swapped for the real object once, under double-checked locking.
 */
package com.tsengvn.pcs.kotlinstuff.internal.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.tsengvn.pcs.kotlinstuff.domain.DataService;
import com.tsengvn.pcs.kotlinstuff.domain.FingerPrintService;
import com.tsengvn.pcs.kotlinstuff.domain.PCSRepo;
import com.tsengvn.pcs.kotlinstuff.domain.PushRepo;
import com.tsengvn.pcs.kotlinstuff.internal.module.AppModule;
import com.tsengvn.pcs.kotlinstuff.internal.module.AppModule_ProvideContextFactory;
import com.tsengvn.pcs.kotlinstuff.internal.module.AppModule_ProvideDataServiceFactory;
import com.tsengvn.pcs.kotlinstuff.internal.module.AppModule_ProvideFingerPrintServiceFactory;
import com.tsengvn.pcs.kotlinstuff.internal.module.AppModule_ProvideOkHttpClient$app_releaseFactory;
import com.tsengvn.pcs.kotlinstuff.internal.module.AppModule_ProvidePCSRepoFactory;
import com.tsengvn.pcs.kotlinstuff.internal.module.AppModule_ProvidePreferencesFactory;
import com.tsengvn.pcs.kotlinstuff.internal.module.AppModule_ProvidePushRepoFactory;
import com.tsengvn.pcs.kotlinstuff.internal.module.AppModule_ProvideRetrofitFactory;
import com.tsengvn.pcs.ui.Login.finger.FingerPrintDialog;
import com.tsengvn.pcs.ui.Login.finger.FingerPrintDialog_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Every provide call goes through this one module; build() refuses to create the component
   * without it, so it is never null here.
   */
  private final AppModule appModule;

  /**
   * Holds its own MemoizedSentinel until the client is first built, then the client itself; it is
   * typed Object so it can hold either, and volatile so a thread reading outside the lock sees the
   * finished value. Retrofit and PushRepo both draw on this one client.
   */
  private volatile Object okHttpClient = new MemoizedSentinel();

  private volatile Object retrofit = new MemoizedSentinel();

  private volatile Object pCSRepo = new MemoizedSentinel();

  private volatile Object pushRepo = new MemoizedSentinel();

  private volatile Object context = new MemoizedSentinel();

  private volatile Object sharedPreferences = new MemoizedSentinel();

  private volatile Object dataService = new MemoizedSentinel();

  private volatile Object fingerPrintService = new MemoizedSentinel();

  private DaggerAppComponent(AppModule appModuleParam) {
    this.appModule = appModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Double-checked locking: a first unlocked read returns at once when the client exists;
   * otherwise the thread locks the sentinel it saw, re-reads the field in case another thread
   * built the client meanwhile, and only then calls the module.
   */
  private OkHttpClient okHttpClient() {
    Object localInstance = okHttpClient;
    if (localInstance instanceof MemoizedSentinel) {
      // Each field has its own sentinel object, so building one dependency does not block threads
      // waiting on a different one.
      synchronized (localInstance) {
        localInstance = okHttpClient;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = AppModule_ProvideOkHttpClient$app_releaseFactory.provideOkHttpClient$app_release(appModule);
          // reentrantCheck stores the new instance, but throws if a recursive call during the
          // provide step already replaced the field with a different object.
          okHttpClient = DoubleCheck.reentrantCheck(okHttpClient, localInstance);
        }
      }
    }
    // Returns the local copy, so the fast path costs a single volatile read.
    return (OkHttpClient) localInstance;
  }

  private Retrofit retrofit() {
    Object localInstance = retrofit;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = retrofit;
        if (localInstance instanceof MemoizedSentinel) {
          // Building Retrofit first forces the shared OkHttpClient, nesting that field's lock
          // inside this one.
          localInstance = AppModule_ProvideRetrofitFactory.provideRetrofit(appModule, okHttpClient());
          retrofit = DoubleCheck.reentrantCheck(retrofit, localInstance);
        }
      }
    }
    return (Retrofit) localInstance;
  }

  private PCSRepo pCSRepo() {
    Object localInstance = pCSRepo;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = pCSRepo;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = AppModule_ProvidePCSRepoFactory.providePCSRepo(appModule, retrofit());
          pCSRepo = DoubleCheck.reentrantCheck(pCSRepo, localInstance);
        }
      }
    }
    return (PCSRepo) localInstance;
  }

  private PushRepo pushRepo() {
    Object localInstance = pushRepo;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = pushRepo;
        if (localInstance instanceof MemoizedSentinel) {
          // Gets the same client instance Retrofit was built with, whichever of the two is created
          // first.
          localInstance = AppModule_ProvidePushRepoFactory.providePushRepo(appModule, okHttpClient());
          pushRepo = DoubleCheck.reentrantCheck(pushRepo, localInstance);
        }
      }
    }
    return (PushRepo) localInstance;
  }

  private Context context() {
    Object localInstance = context;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = context;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = AppModule_ProvideContextFactory.provideContext(appModule);
          context = DoubleCheck.reentrantCheck(context, localInstance);
        }
      }
    }
    return (Context) localInstance;
  }

  private SharedPreferences sharedPreferences() {
    Object localInstance = sharedPreferences;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = sharedPreferences;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = AppModule_ProvidePreferencesFactory.providePreferences(appModule, context());
          sharedPreferences = DoubleCheck.reentrantCheck(sharedPreferences, localInstance);
        }
      }
    }
    return (SharedPreferences) localInstance;
  }

  private FingerPrintService fingerPrintService() {
    Object localInstance = fingerPrintService;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = fingerPrintService;
        if (localInstance instanceof MemoizedSentinel) {
          // Shares the Context cached for SharedPreferences, so both receive one object from
          // provideContext.
          localInstance = AppModule_ProvideFingerPrintServiceFactory.provideFingerPrintService(appModule, context());
          fingerPrintService = DoubleCheck.reentrantCheck(fingerPrintService, localInstance);
        }
      }
    }
    return (FingerPrintService) localInstance;
  }

  @Override
  public void setDataService(DataService nullable) {
  }

  @Override
  public DataService getDataService() {
    Object localInstance = dataService;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = dataService;
        if (localInstance instanceof MemoizedSentinel) {
          // A first call may build the whole chain in argument order: OkHttpClient, Retrofit,
          // PCSRepo, then PushRepo on the cached client, then Context and SharedPreferences; later
          // calls return the stored DataService.
          localInstance = AppModule_ProvideDataServiceFactory.provideDataService(appModule, pCSRepo(), pushRepo(), sharedPreferences());
          dataService = DoubleCheck.reentrantCheck(dataService, localInstance);
        }
      }
    }
    return (DataService) localInstance;
  }

  @Override
  public void inject(FingerPrintDialog target) {
    injectFingerPrintDialog(target);
  }

  /**
   * Sets the dialog's fingerprint service to the component's single cached instance, so every
   * dialog injected by one component shares it.
   */
  private FingerPrintDialog injectFingerPrintDialog(FingerPrintDialog instance) {
    FingerPrintDialog_MembersInjector.injectFingerService(instance, fingerPrintService());
    return instance;
  }

  /**
   * Collects the one required module before the component can be built; a Builder is only obtained
   * from DaggerAppComponent.builder().
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null immediately with a NullPointerException, so a bad module fails at the call
      // that passed it.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if appModule(...) was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
