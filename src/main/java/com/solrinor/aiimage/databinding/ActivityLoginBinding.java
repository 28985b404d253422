/*
 * Collects ten views of the activity_login layout into typed final fields, among them the phone
 * and sms EditTexts and the login and sendSms Buttons. The inflate overloads build the tree and
 * pass its root to bind. bind resolves every ID in turn; it either builds the binding through the
 * private constructor or throws a NullPointerException that names the first view it could not
 * find. The fields never change after construction, so they keep pointing at the views of the tree
 * bind was given.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.aiimage.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView apppri;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final Button sendSms;

  @NonNull
  public final EditText sms;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userpri;

  /**
   * Reached only from bind after every lookup succeeded, so each field is a non-null view of the
   * same tree.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView apppri,
      @NonNull ImageView checkbox, @NonNull ImageButton close, @NonNull Button login,
      @NonNull EditText phone, @NonNull LinearLayout privacy, @NonNull Button sendSms,
      @NonNull EditText sms, @NonNull TextView title, @NonNull TextView userpri) {
    this.rootView = rootView;
    this.apppri = apppri;
    this.checkbox = checkbox;
    this.close = close;
    this.login = login;
    this.phone = phone;
    this.privacy = privacy;
    this.sendSms = sendSms;
    this.sms = sms;
    this.title = title;
    this.userpri = userpri;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view bind was called with.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root bind
    // expects; addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The name of the first view that is not found goes into the error message.
    int id;
    String missingId;
    missingId: {
      // Checks run in the order of the fields. For example, a layout missing both phone and sms
      // reports only phone, the first one reached.
      id = R.id.apppri;
      missingId = "apppri";
      TextView apppri = rootView.findViewById(id);
      if (apppri == null) {
        break missingId;
      }

      id = R.id.checkbox;
      missingId = "checkbox";
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.close;
      missingId = "close";
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.login;
      missingId = "login";
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.phone;
      missingId = "phone";
      // Assigning to EditText means a view with this ID of an unrelated class throws
      // ClassCastException instead of breaking out.
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.privacy;
      missingId = "privacy";
      LinearLayout privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.sendSms;
      missingId = "sendSms";
      Button sendSms = rootView.findViewById(id);
      if (sendSms == null) {
        break missingId;
      }

      id = R.id.sms;
      missingId = "sms";
      EditText sms = rootView.findViewById(id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userpri;
      missingId = "userpri";
      TextView userpri = rootView.findViewById(id);
      if (userpri == null) {
        break missingId;
      }

      // All ten lookups passed, but the cast still throws ClassCastException if the given root is
      // not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, apppri, checkbox, close, login,
          phone, privacy, sendSms, sms, title, userpri);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
