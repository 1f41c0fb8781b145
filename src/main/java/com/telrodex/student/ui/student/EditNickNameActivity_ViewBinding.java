/*
 * Binds EditNickNameActivity's name input, a delete icon and a confirm button, and routes taps on
 * the icon and the button to the activity's shared onClick. unbind clears the three activity
 * fields, detaches both listeners, and throws if called again.
 */
package com.telrodex.student.ui.student;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;

public class EditNickNameActivity_ViewBinding implements Unbinder {
  private EditNickNameActivity target;

  /**
   * Same object as target.imgDelete, kept here so unbind can still reach it after that field is
   * nulled.
   */
  private View imgDeleteView;

  private View btnSureView;

  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditNickNameActivity_ViewBinding(final EditNickNameActivity target, View source) {
    this.target = target;

    View view;
    // The input gets no listener here; only the icon and the button are clickable through this
    // binding.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onClick'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    // Debounced, so a rapid double tap on the delete icon or the confirm button reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", AppCompatButton.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.imgDelete = null;
    target.btnSure = null;

    // Listeners are removed after the fields are cleared, using this class's own references to the
    // views.
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
