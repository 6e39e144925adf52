/*
 * Declares one entry point that fills an existing NotificationReplyFragment's dependencies in
 * place.
 */
package com.example.ralranex.fragment.account.notification;

public interface NotificationReplyFragment_GeneratedInjector {
  void injectNotificationReplyFragment(NotificationReplyFragment notificationReplyFragment);
}
