/*
 * Inflates the fragment_notification_reply layout, or binds an existing root, and resolves eight
 * entries into final fields. The entries are an edit text, three text views, a LinearLayout, a
 * MaterialCardView, a toolbar, and an included topic layout held as its own
 * LayoutNotificationReplyTopicBinding. Either inflate overload leads to bind. bind checks the ids
 * in a fixed sequence and throws on the first missing one, so the private constructor is reached
 * only with every view present.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.example.ralranex.component.Toolbar;
import com.google.android.material.card.MaterialCardView;

public final class FragmentNotificationReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText acetInputField;

  @NonNull
  public final AppCompatTextView actvCurrentLength;

  @NonNull
  public final AppCompatTextView actvMaxLimit;

  @NonNull
  public final AppCompatTextView actvReply;

  /**
   * Nested binding for the included topic layout, exposing that layout's children through its
   * fields.
   */
  @NonNull
  public final LayoutNotificationReplyTopicBinding layoutTopic;

  /**
   * Only this container is bound. Any views added to it later are not tracked by the binding.
   */
  @NonNull
  public final LinearLayout llMessagesContainer;

  @NonNull
  public final MaterialCardView mcvInputField;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance is created by bind once all eight lookups have returned non-null.
   */
  private FragmentNotificationReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText acetInputField, @NonNull AppCompatTextView actvCurrentLength,
      @NonNull AppCompatTextView actvMaxLimit, @NonNull AppCompatTextView actvReply,
      @NonNull LayoutNotificationReplyTopicBinding layoutTopic,
      @NonNull LinearLayout llMessagesContainer, @NonNull MaterialCardView mcvInputField,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acetInputField = acetInputField;
    this.actvCurrentLength = actvCurrentLength;
    this.actvMaxLimit = actvMaxLimit;
    this.actvReply = actvReply;
    this.layoutTopic = layoutTopic;
    this.llMessagesContainer = llMessagesContainer;
    this.mcvInputField = mcvInputField;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so there are no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params, while attaching is done by addView below.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationReplyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported by name.
    int id;
    // A break from any lookup skips the remaining ones and lands on the shared error code after
    // the block.
    missingId: {
      id = R.id.acet_input_field;
      AppCompatEditText acetInputField = ViewBindings.findChildViewById(rootView, id);
      if (acetInputField == null) {
        break missingId;
      }

      id = R.id.actv_current_length;
      AppCompatTextView actvCurrentLength = ViewBindings.findChildViewById(rootView, id);
      if (actvCurrentLength == null) {
        break missingId;
      }

      id = R.id.actv_max_limit;
      AppCompatTextView actvMaxLimit = ViewBindings.findChildViewById(rootView, id);
      if (actvMaxLimit == null) {
        break missingId;
      }

      id = R.id.actv_reply;
      AppCompatTextView actvReply = ViewBindings.findChildViewById(rootView, id);
      if (actvReply == null) {
        break missingId;
      }

      id = R.id.layout_topic;
      View layoutTopic = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopic == null) {
        break missingId;
      }
      // The included view is wrapped only after the null check, so
      // LayoutNotificationReplyTopicBinding.bind never receives null.
      LayoutNotificationReplyTopicBinding binding_layoutTopic = LayoutNotificationReplyTopicBinding.bind(layoutTopic);

      id = R.id.ll_messages_container;
      LinearLayout llMessagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMessagesContainer == null) {
        break missingId;
      }

      id = R.id.mcv_input_field;
      MaterialCardView mcvInputField = ViewBindings.findChildViewById(rootView, id);
      if (mcvInputField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentNotificationReplyBinding((ConstraintLayout) rootView, acetInputField,
          actvCurrentLength, actvMaxLimit, actvReply, binding_layoutTopic, llMessagesContainer,
          mcvInputField, toolbar);
    }
    // For example, if layout_topic is missing, id is R.id.layout_topic at the break. The four
    // views found before it are discarded, and the message names layout_topic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
