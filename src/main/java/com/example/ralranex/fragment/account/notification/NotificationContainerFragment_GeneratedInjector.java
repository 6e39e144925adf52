/*
 * Declares one entry point that fills an existing NotificationContainerFragment's dependencies in
 * place.
 */
package com.example.ralranex.fragment.account.notification;

public interface NotificationContainerFragment_GeneratedInjector {
  void injectNotificationContainerFragment(
      NotificationContainerFragment notificationContainerFragment);
}
