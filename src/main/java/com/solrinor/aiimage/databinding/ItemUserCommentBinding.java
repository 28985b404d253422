/*
 * Turns the item_user_comment layout into a binding that holds its LinearLayout root and eight
 * children, including a library CircularImageView and the project's BifacialView. inflate creates
 * the view tree and passes the root to bind. bind searches for each child in a fixed order and
 * either builds the instance or throws, naming the first absent child. All fields are final and
 * set once in the private constructor, so instances only come from inflate or bind.
 */
package com.solrinor.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.aiimage.R;
import com.solrinor.aiimage.view.BifacialView;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ItemUserCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView avator;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final TextView content;

  @NonNull
  public final BifacialView contentImage;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView tag;

  @NonNull
  public final ImageView testImage;

  @NonNull
  public final TextView userTag;

  /**
   * Private, so an instance exists only after bind has found every child. The arguments are stored
   * as given.
   */
  private ItemUserCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView avator, @NonNull TextView commentDate, @NonNull TextView content,
      @NonNull BifacialView contentImage, @NonNull TextView phone, @NonNull TextView tag,
      @NonNull ImageView testImage, @NonNull TextView userTag) {
    this.rootView = rootView;
    this.avator = avator;
    this.commentDate = commentDate;
    this.content = content;
    this.contentImage = contentImage;
    this.phone = phone;
    this.tag = tag;
    this.testImage = testImage;
    this.userTag = userTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while returning the root
    // itself for bind. When attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCommentBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, for the error message.
    String missingId;
    missingId: {
      missingId = "avator";
      CircularImageView avator = rootView.findViewById(R.id.avator);
      if (avator == null) {
        break missingId;
      }

      missingId = "commentDate";
      TextView commentDate = rootView.findViewById(R.id.comment_date);
      if (commentDate == null) {
        break missingId;
      }

      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "contentImage";
      // contentImage and testImage are looked up by IDs spelled exactly like their fields, while
      // the other IDs use underscores, e.g. comment_date for commentDate. Each R.id name here must
      // match the layout's ID.
      BifacialView contentImage = rootView.findViewById(R.id.contentImage);
      if (contentImage == null) {
        break missingId;
      }

      missingId = "phone";
      TextView phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      missingId = "tag";
      TextView tag = rootView.findViewById(R.id.tag);
      if (tag == null) {
        break missingId;
      }

      missingId = "testImage";
      ImageView testImage = rootView.findViewById(R.id.testImage);
      if (testImage == null) {
        break missingId;
      }

      missingId = "userTag";
      TextView userTag = rootView.findViewById(R.id.user_tag);
      if (userTag == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast throws ClassCastException if
      // the view passed to bind is not a LinearLayout.
      return new ItemUserCommentBinding((LinearLayout) rootView, avator, commentDate, content,
          contentImage, phone, tag, testImage, userTag);
    }
    // For example, a layout lacking both phone and tag produces "Missing required view with ID:
    // phone", because the block stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
