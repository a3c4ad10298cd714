/*
 * Declares the method a Hilt component implements to inject ConversationFrag fields.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment;

public interface ConversationFrag_GeneratedInjector {
  void injectConversationFrag(ConversationFrag conversationFrag);
}
