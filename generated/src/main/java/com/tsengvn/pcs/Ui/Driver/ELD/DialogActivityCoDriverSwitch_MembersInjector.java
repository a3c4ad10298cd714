/*
 * Dagger-generated injector that fills the prefUserData field of DialogActivityCoDriverSwitch.
 * injectMembers takes one UserData instance from the provider given at construction and passes it
 * to the static injectPrefUserData, which assigns the field directly. Because of that direct
 * assignment from another class, the field cannot be private.
 */
package com.tsengvn.pcs.ui.Driver.ELD;

import com.tsengvn.pcs.Util.SaveData;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DialogActivityCoDriverSwitch_MembersInjector implements MembersInjector<DialogActivityCoDriverSwitch> {
  private final Provider<SaveData.UserData> prefUserDataProvider;

  public DialogActivityCoDriverSwitch_MembersInjector(
      Provider<SaveData.UserData> prefUserDataProvider) {
    this.prefUserDataProvider = prefUserDataProvider;
  }

  public static MembersInjector<DialogActivityCoDriverSwitch> create(
      Provider<SaveData.UserData> prefUserDataProvider) {
    return new DialogActivityCoDriverSwitch_MembersInjector(prefUserDataProvider);
  }

  @Override
  public void injectMembers(DialogActivityCoDriverSwitch instance) {
    // A new get() call is made for each injected instance; whether it returns a shared object
    // depends on the provider's binding.
    injectPrefUserData(instance, prefUserDataProvider.get());
  }

  @InjectedFieldSignature("com.tsengvn.pcs.ui.Driver.ELD.DialogActivityCoDriverSwitch.prefUserData")
  @Named("UserData")
  public static void injectPrefUserData(DialogActivityCoDriverSwitch instance,
      SaveData.UserData prefUserData) {
    instance.prefUserData = prefUserData;
  }
}
