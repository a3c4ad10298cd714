/*
 * Declares the method a Hilt component implements to inject BaseChatActivity fields.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment;

public interface BaseChatActivity_GeneratedInjector {
  void injectBaseChatActivity(BaseChatActivity baseChatActivity);
}
