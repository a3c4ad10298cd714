/*
 * Builds UploadViewModel instances for Dagger. get pulls a FileStorageRepository from the stored
 * provider and hands it to newInstance, which runs the constructor. create only wraps a provider
 * in a new factory.
 */
package com.tsengvn.pcs.ui.Driver.Camera;

import com.tsengvn.pcs.refactoring.domain.repository.FileStorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadViewModel_Factory implements Factory<UploadViewModel> {
  private final Provider<FileStorageRepository> fileStorageRepositoryProvider;

  public UploadViewModel_Factory(
      Provider<FileStorageRepository> fileStorageRepositoryProvider) {
    this.fileStorageRepositoryProvider = fileStorageRepositoryProvider;
  }

  @Override
  public UploadViewModel get() {
    // The provider is asked again on every call and nothing is cached here, so each call yields a
    // new view model.
    return newInstance(fileStorageRepositoryProvider.get());
  }

  public static UploadViewModel_Factory create(
      Provider<FileStorageRepository> fileStorageRepositoryProvider) {
    return new UploadViewModel_Factory(fileStorageRepositoryProvider);
  }

  public static UploadViewModel newInstance(FileStorageRepository fileStorageRepository) {
    return new UploadViewModel(fileStorageRepository);
  }
}
