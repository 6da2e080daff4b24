/*
 * Wires PersonaliseActivity's views and click handlers to the layout, and tears them down again.
 * The constructor looks up each required view under the source view and assigns it to the
 * activity's package-visible field. For clickable views it also keeps its own reference in a view…
 * field and installs a debouncing listener that forwards to an activity method. unbind may be
 * called once after construction: it nulls the activity fields, then detaches each listener it
 * installed and drops its own references.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;

public class PersonaliseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and the null then serves as the
   * marker that the bindings were already cleared.
   */
  private PersonaliseActivity target;

  /**
   * Holds the same view as target.btnLetsGo, so unbind can still remove the listener after the
   * activity field has been nulled. Each view… field below plays this role for one clickable view.
   */
  private View view7f0a00b7;

  private View view7f0a03ea;

  private View view7f0a03ee;

  private View view7f0a03ef;

  private View view7f0a03f0;

  private View view7f0a03f1;

  private View view7f0a03f2;

  private View view7f0a03e9;

  private View view7f0a03e8;

  private View view7f0a03ed;

  private View view7f0a03e7;

  private View view7f0a03eb;

  private View view7f0a03ec;

  /**
   * Binds against the window's decor view, so each id is searched across the whole window content.
   * The layout must already be set, or the required lookups below fail.
   */
  public PersonaliseActivity_ViewBinding(PersonaliseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: when an id is absent from source, Utils throws an exception quoting
   * the field and method description string. Binding then stops partway through, leaving the
   * fields already assigned in place.
   */
  public PersonaliseActivity_ViewBinding(final PersonaliseActivity target, View source) {
    this.target = target;

    View view;
    // Field-only bindings such as toolbarText and etDob get no listener, so no view… field is kept
    // for them.
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbarText, "field 'toolbarText'", TextView.class);
    // The view is fetched once as a plain View, and castView then checks it against Button. The
    // uncast reference is the one stored and given the listener.
    view = Utils.findRequiredView(source, R.id.btnLetsgo, "field 'btnLetsGo' and method 'onLetsGoClick'");
    target.btnLetsGo = Utils.castView(view, R.id.btnLetsgo, "field 'btnLetsGo'", Button.class);
    view7f0a00b7 = view;
    // The debouncing listener ignores clicks that arrive before its re-enable has run on the main
    // thread. A quick double tap therefore calls onLetsGoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLetsGoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_female, "field 'textFemale' and method 'setOnFemaleSelection'");
    target.textFemale = Utils.castView(view, R.id.txt_female, "field 'textFemale'", TextView.class);
    view7f0a03ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnFemaleSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_male, "field 'textMale' and method 'setOnMaleSelection'");
    target.textMale = Utils.castView(view, R.id.txt_male, "field 'textMale'", TextView.class);
    view7f0a03ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnMaleSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_notsay, "field 'textNotSay' and method 'setOnNotSaySelection'");
    target.textNotSay = Utils.castView(view, R.id.txt_notsay, "field 'textNotSay'", TextView.class);
    view7f0a03ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnNotSaySelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_regular, "field 'textRegular' and method 'setOnRegularSelection'");
    target.textRegular = Utils.castView(view, R.id.txt_regular, "field 'textRegular'", TextView.class);
    view7f0a03f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnRegularSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_vegan, "field 'textVegan' and method 'setOnVeganSelection'");
    target.textVegan = Utils.castView(view, R.id.txt_vegan, "field 'textVegan'", TextView.class);
    view7f0a03f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnVeganSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_vegetarian, "field 'textVegetarian' and method 'setOnVegetarianSelection'");
    target.textVegetarian = Utils.castView(view, R.id.txt_vegetarian, "field 'textVegetarian'", TextView.class);
    view7f0a03f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnVegetarianSelection();
      }
    });
    // txt_eggetarian routes to setOnVeganSelection, the same handler txt_vegan uses. The
    // activity's handler decides which of the two views ends up selected.
    view = Utils.findRequiredView(source, R.id.txt_eggetarian, "field 'textEggetarian' and method 'setOnVeganSelection'");
    target.textEggetarian = Utils.castView(view, R.id.txt_eggetarian, "field 'textEggetarian'", TextView.class);
    view7f0a03e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnVeganSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_beginner, "field 'textBeginner' and method 'setOnBeginnerSelection'");
    target.textBeginner = Utils.castView(view, R.id.txt_beginner, "field 'textBeginner'", TextView.class);
    view7f0a03e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnBeginnerSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_intermediate, "field 'textIntermediate' and method 'setOnIntermediateSelection'");
    target.textIntermediate = Utils.castView(view, R.id.txt_intermediate, "field 'textIntermediate'", TextView.class);
    view7f0a03ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnIntermediateSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_advanced, "field 'textAdvanced' and method 'setOnAdvancedSelection'");
    target.textAdvanced = Utils.castView(view, R.id.txt_advanced, "field 'textAdvanced'", TextView.class);
    view7f0a03e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnAdvancedSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_gym, "field 'textGym' and method 'setOnGymSelection'");
    target.textGym = Utils.castView(view, R.id.txt_gym, "field 'textGym'", TextView.class);
    view7f0a03eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnGymSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_home, "field 'textHome' and method 'setOnHomeSelection'");
    target.textHome = Utils.castView(view, R.id.txt_home, "field 'textHome'", TextView.class);
    view7f0a03ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnHomeSelection();
      }
    });
    // Bound last, with no click handler.
    target.etDob = Utils.findRequiredViewAsType(source, R.id.edit_text_dob, "field 'etDob'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before anything else. A second unbind
    // then fails fast with the already-cleared exception instead of touching released views.
    PersonaliseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarText = null;
    target.btnLetsGo = null;
    target.textFemale = null;
    target.textMale = null;
    target.textNotSay = null;
    target.textRegular = null;
    target.textVegan = null;
    target.textVegetarian = null;
    target.textEggetarian = null;
    target.textBeginner = null;
    target.textIntermediate = null;
    target.textAdvanced = null;
    target.textGym = null;
    target.textHome = null;
    target.etDob = null;

    // Listeners are removed through the stored view… references because the activity fields were
    // nulled just above. Clearing each listener drops the anonymous class's hold on target.
    view7f0a00b7.setOnClickListener(null);
    view7f0a00b7 = null;
    view7f0a03ea.setOnClickListener(null);
    view7f0a03ea = null;
    view7f0a03ee.setOnClickListener(null);
    view7f0a03ee = null;
    view7f0a03ef.setOnClickListener(null);
    view7f0a03ef = null;
    view7f0a03f0.setOnClickListener(null);
    view7f0a03f0 = null;
    view7f0a03f1.setOnClickListener(null);
    view7f0a03f1 = null;
    view7f0a03f2.setOnClickListener(null);
    view7f0a03f2 = null;
    view7f0a03e9.setOnClickListener(null);
    view7f0a03e9 = null;
    view7f0a03e8.setOnClickListener(null);
    view7f0a03e8 = null;
    view7f0a03ed.setOnClickListener(null);
    view7f0a03ed = null;
    view7f0a03e7.setOnClickListener(null);
    view7f0a03e7 = null;
    view7f0a03eb.setOnClickListener(null);
    view7f0a03eb = null;
    view7f0a03ec.setOnClickListener(null);
    view7f0a03ec = null;
  }
}
