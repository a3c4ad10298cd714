/*
 * Supplies ChatViewModel objects for Dagger. Each get call draws a FileStorageRepository from the
 * held provider and passes it to newInstance, which calls the constructor. create wraps a provider
 * in a new factory, and newInstance lets callers that already hold a repository skip the provider.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment;

import com.tsengvn.pcs.refactoring.domain.repository.FileStorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<FileStorageRepository> fileStorageRepositoryProvider;

  public ChatViewModel_Factory(Provider<FileStorageRepository> fileStorageRepositoryProvider) {
    this.fileStorageRepositoryProvider = fileStorageRepositoryProvider;
  }

  @Override
  public ChatViewModel get() {
    return newInstance(fileStorageRepositoryProvider.get());
  }

  public static ChatViewModel_Factory create(
      Provider<FileStorageRepository> fileStorageRepositoryProvider) {
    return new ChatViewModel_Factory(fileStorageRepositoryProvider);
  }

  public static ChatViewModel newInstance(FileStorageRepository fileStorageRepository) {
    return new ChatViewModel(fileStorageRepository);
  }
}
