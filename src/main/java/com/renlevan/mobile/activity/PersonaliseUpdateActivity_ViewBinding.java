/*
 * Connects a PersonaliseUpdateActivity's views to its fields and click handlers, finding each one
 * by resource id inside a source view. The constructor fills the toolbar, ten clickable TextViews
 * and a GifView on the target. It keeps each clickable View in a field of its own and gives it a
 * debounced listener that forwards to a method on the target. unbind is meant to run once after
 * the constructor: it clears the target's fields and every listener, and a second call throws
 * IllegalStateException.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.renlevan.mobile.R;

public class PersonaliseUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind, so a null here is how unbind knows
   * the bindings are already cleared.
   */
  private PersonaliseUpdateActivity target;

  /**
   * Kept only so unbind can still reach the view and remove its listener after the target's field
   * has been nulled; each of the other View fields below plays the same role for its own id.
   */
  private View btnLetsGoView;

  private View textRegularView;

  private View textVeganView;

  private View textVegetarianView;

  private View textEggetarianView;

  private View textBeginnerView;

  private View textIntermediateView;

  private View textAdvancedView;

  private View textGymView;

  private View textHomeView;

  @UiThread
  public PersonaliseUpdateActivity_ViewBinding(PersonaliseUpdateActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set, or the
    // required lookups throw because the ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonaliseUpdateActivity_ViewBinding(final PersonaliseUpdateActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: it holds the uncast View from one lookup until the
    // listener is set and the View is stored.
    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text only names the field in
    // the exception thrown when the id is missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
    // Clickable views take two steps: findRequiredView returns the plain View, which gets the
    // listener and is stored, and castView then checks that it is a TextView before assigning the
    // field.
    view = Utils.findRequiredView(source, R.id.btnLetsgo, "field 'btnLetsGo' and method 'onLetsGoClick'");
    target.btnLetsGo = Utils.castView(view, R.id.btnLetsgo, "field 'btnLetsGo'", TextView.class);
    btnLetsGoView = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a quick double tap calls onLetsGoClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLetsGoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_regular, "field 'textRegular' and method 'setOnRegularSelection'");
    target.textRegular = Utils.castView(view, R.id.txt_regular, "field 'textRegular'", TextView.class);
    textRegularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnRegularSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_vegan, "field 'textVegan' and method 'setOnVeganSelection'");
    target.textVegan = Utils.castView(view, R.id.txt_vegan, "field 'textVegan'", TextView.class);
    textVeganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnVeganSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_vegetarian, "field 'textVegetarian' and method 'setOnVegetarianSelection'");
    target.textVegetarian = Utils.castView(view, R.id.txt_vegetarian, "field 'textVegetarian'", TextView.class);
    textVegetarianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnVegetarianSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_eggetarian, "field 'textEggetarian' and method 'setOnVeganSelection'");
    target.textEggetarian = Utils.castView(view, R.id.txt_eggetarian, "field 'textEggetarian'", TextView.class);
    textEggetarianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnVeganSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_beginner, "field 'textBeginner' and method 'setOnBeginnerSelection'");
    target.textBeginner = Utils.castView(view, R.id.txt_beginner, "field 'textBeginner'", TextView.class);
    textBeginnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnBeginnerSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_intermediate, "field 'textIntermediate' and method 'setOnIntermediateSelection'");
    target.textIntermediate = Utils.castView(view, R.id.txt_intermediate, "field 'textIntermediate'", TextView.class);
    textIntermediateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnIntermediateSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_advanced, "field 'textAdvanced' and method 'setOnAdvancedSelection'");
    target.textAdvanced = Utils.castView(view, R.id.txt_advanced, "field 'textAdvanced'", TextView.class);
    textAdvancedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnAdvancedSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_gym, "field 'textGym' and method 'setOnGymSelection'");
    target.textGym = Utils.castView(view, R.id.txt_gym, "field 'textGym'", TextView.class);
    textGymView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnGymSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_home, "field 'textHome' and method 'setOnHomeSelection'");
    target.textHome = Utils.castView(view, R.id.txt_home, "field 'textHome'", TextView.class);
    textHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnHomeSelection();
      }
    });
    // Bound last and given no listener, so unbind only has to null the field for this view.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be nulled at once, marking the binding as cleared before
    // any view is touched.
    PersonaliseUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity holds no views after unbind; any later use of
    // these fields by the activity will see null.
    target.toolbar = null;
    target.btnLetsGo = null;
    target.textRegular = null;
    target.textVegan = null;
    target.textVegetarian = null;
    target.textEggetarian = null;
    target.textBeginner = null;
    target.textIntermediate = null;
    target.textAdvanced = null;
    target.textGym = null;
    target.textHome = null;
    target.progressBar = null;

    // Listeners are removed through the stored Views because the target's fields are already null;
    // each anonymous listener holds the target, so this stops the views from keeping the activity
    // alive.
    btnLetsGoView.setOnClickListener(null);
    btnLetsGoView = null;
    textRegularView.setOnClickListener(null);
    textRegularView = null;
    textVeganView.setOnClickListener(null);
    textVeganView = null;
    textVegetarianView.setOnClickListener(null);
    textVegetarianView = null;
    textEggetarianView.setOnClickListener(null);
    textEggetarianView = null;
    textBeginnerView.setOnClickListener(null);
    textBeginnerView = null;
    textIntermediateView.setOnClickListener(null);
    textIntermediateView = null;
    textAdvancedView.setOnClickListener(null);
    textAdvancedView = null;
    textGymView.setOnClickListener(null);
    textGymView = null;
    textHomeView.setOnClickListener(null);
    textHomeView = null;
  }
}
