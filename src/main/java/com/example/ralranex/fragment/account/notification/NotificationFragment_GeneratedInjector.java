/*
 * Declares one entry point that fills an existing NotificationFragment's dependencies in place.
 */
package com.example.ralranex.fragment.account.notification;

public interface NotificationFragment_GeneratedInjector {
  void injectNotificationFragment(NotificationFragment notificationFragment);
}
