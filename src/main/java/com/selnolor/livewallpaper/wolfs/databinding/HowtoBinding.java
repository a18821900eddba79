/*
 * Gives typed access to the howto layout, a ScrollView root holding three buttons, four text views
 * and a linear layout, each exposed as a final field. inflate creates the layout and passes it to
 * bind. bind looks up every child by ID and either returns a complete binding or throws an
 * exception naming the first ID it could not find. Callers therefore get all fields non-null or an
 * exception, never a partly filled binding.
 */
package com.selnolor.livewallpaper.wolfs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnolor.livewallpaper.wolfs.R;

public final class HowtoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView TextView06;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonTakeme;

  @NonNull
  public final Button buttonTerms;

  @NonNull
  public final LinearLayout howtoLinearlayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private HowtoBinding(@NonNull ScrollView rootView, @NonNull TextView TextView06,
      @NonNull Button buttonClose, @NonNull Button buttonTakeme, @NonNull Button buttonTerms,
      @NonNull LinearLayout howtoLinearlayout, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.TextView06 = TextView06;
    this.buttonClose = buttonClose;
    this.buttonTakeme = buttonTakeme;
    this.buttonTerms = buttonTerms;
    this.howtoLinearlayout = howtoLinearlayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HowtoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowtoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout parameters, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.howto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowtoBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when leaving the labeled block
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was missing, and
    // the search stops at the first miss. Example: if TextView06 and button_close are found but
    // button_takeme is not, id is R.id.button_takeme and the exception names that ID, whatever is
    // missing after it.
    missingId: {
      id = R.id.TextView06;
      TextView TextView06 = ViewBindings.findChildViewById(rootView, id);
      if (TextView06 == null) {
        break missingId;
      }

      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_takeme;
      Button buttonTakeme = ViewBindings.findChildViewById(rootView, id);
      if (buttonTakeme == null) {
        break missingId;
      }

      id = R.id.button_terms;
      Button buttonTerms = ViewBindings.findChildViewById(rootView, id);
      if (buttonTerms == null) {
        break missingId;
      }

      id = R.id.howto_linearlayout;
      LinearLayout howtoLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (howtoLinearlayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // This line runs only when all eight lookups found their view; the root itself must be a
      // ScrollView for this cast.
      return new HowtoBinding((ScrollView) rootView, TextView06, buttonClose, buttonTakeme,
          buttonTerms, howtoLinearlayout, textView1, textView2, textView3);
    }
    // The numeric ID is turned into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
