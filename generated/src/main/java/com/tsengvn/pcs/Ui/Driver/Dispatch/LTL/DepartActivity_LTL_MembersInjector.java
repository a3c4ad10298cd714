/*
 * Dagger members injector that sets the prefUserData field of DepartActivity_LTL from a provider
 * of SaveData.UserData.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.LTL;

import com.tsengvn.pcs.Util.SaveData;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class DepartActivity_LTL_MembersInjector implements MembersInjector<DepartActivity_LTL> {
  private final Provider<SaveData.UserData> prefUserDataProvider;

  public DepartActivity_LTL_MembersInjector(Provider<SaveData.UserData> prefUserDataProvider) {
    this.prefUserDataProvider = prefUserDataProvider;
  }

  public static MembersInjector<DepartActivity_LTL> create(
      Provider<SaveData.UserData> prefUserDataProvider) {
    return new DepartActivity_LTL_MembersInjector(prefUserDataProvider);
  }

  @Override
  public void injectMembers(DepartActivity_LTL instance) {
    // The provider is asked anew on each injection, so the binding's scope decides whether
    // activities share one UserData.
    injectPrefUserData(instance, prefUserDataProvider.get());
  }

  /**
   * The static setter lets a component assign the field without an injector object, so the field
   * cannot be private.
   */
  @Named("UserData")
  public static void injectPrefUserData(DepartActivity_LTL instance, SaveData.UserData prefUserData) {
    instance.prefUserData = prefUserData;
  }
}
