/*
 * Binds FeedBackEvaluateActivity's fields to its layout views and routes the submit button's
 * clicks to its onClick. The constructor fills the five fields from the given root view, while
 * unbind clears them along with the button's listener; a binding can be unbound only once.
 */
package com.telrodex.student.ui.parent.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;
import com.telrodex.student.view.RatingBarView;

public class FeedBackEvaluateActivity_ViewBinding implements Unbinder {
  private FeedBackEvaluateActivity target;

  private View btnSumbitView;

  public FeedBackEvaluateActivity_ViewBinding(FeedBackEvaluateActivity target) {
    // With no root view given, the window's decor view is searched, because it holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackEvaluateActivity_ViewBinding(final FeedBackEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.resultRatingBar = Utils.findRequiredViewAsType(source, R.id.result_ratingBar, "field 'resultRatingBar'", RatingBarView.class);
    target.serviceRatingBar = Utils.findRequiredViewAsType(source, R.id.service_ratingBar, "field 'serviceRatingBar'", RatingBarView.class);
    target.editInputEvaluate = Utils.findRequiredViewAsType(source, R.id.edit_input_evaluate, "field 'editInputEvaluate'", EditText.class);
    target.tvTextSize = Utils.findRequiredViewAsType(source, R.id.tv_text_size, "field 'tvTextSize'", TextView.class);
    // The button is looked up once, cast into its field and kept in btnSumbitView so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_sumbit, "field 'btnSumbit' and method 'onClick'");
    target.btnSumbit = Utils.castView(view, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
    btnSumbitView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // then forwards the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackEvaluateActivity target = this.target;
    // target doubles as the bound flag; nulling it first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultRatingBar = null;
    target.serviceRatingBar = null;
    target.editInputEvaluate = null;
    target.tvTextSize = null;
    target.btnSumbit = null;

    btnSumbitView.setOnClickListener(null);
    btnSumbitView = null;
  }
}
