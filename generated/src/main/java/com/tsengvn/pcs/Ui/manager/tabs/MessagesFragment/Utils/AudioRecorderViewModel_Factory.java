/*
 * Supplies AudioRecorderViewModel objects for Dagger. Each get call pulls a FileStorageRepository
 * from the held provider and passes it to newInstance, which invokes the constructor. create wraps
 * a provider in a new factory, and newInstance lets callers that already hold a repository build
 * the view model directly.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.Utils;

import com.tsengvn.pcs.refactoring.domain.repository.FileStorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioRecorderViewModel_Factory implements Factory<AudioRecorderViewModel> {
  private final Provider<FileStorageRepository> fileStorageRepositoryProvider;

  public AudioRecorderViewModel_Factory(
      Provider<FileStorageRepository> fileStorageRepositoryProvider) {
    this.fileStorageRepositoryProvider = fileStorageRepositoryProvider;
  }

  @Override
  public AudioRecorderViewModel get() {
    // The provider is asked on every get call.
    return newInstance(fileStorageRepositoryProvider.get());
  }

  public static AudioRecorderViewModel_Factory create(
      Provider<FileStorageRepository> fileStorageRepositoryProvider) {
    return new AudioRecorderViewModel_Factory(fileStorageRepositoryProvider);
  }

  public static AudioRecorderViewModel newInstance(FileStorageRepository fileStorageRepository) {
    return new AudioRecorderViewModel(fileStorageRepository);
  }
}
