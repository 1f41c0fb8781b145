/*
 * Full-width comment input dialog anchored to the bottom of the screen. After setContentView,
 * ButterKnife binds the send button and the text field. Sending trims the input, rejects empty
 * text with a toast, and otherwise passes the text to SendBackListener and empties the field.
 * Pressing back dismisses the dialog.
 */
package com.telrodex.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrodex.student.R;
import com.telrodex.student.utils.ToastUtils;

public class CommentDialog extends Dialog{
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.edit_input_comment)
    EditText edit_input_comment;

    /**
     * The listener is public and is read on every send, so it can be replaced while the dialog is
     * open.
     */
    public SendBackListener sendBackListener;
    private Context context;

    /**
     * This delegates to the themed constructor with the inputDialog style. The two-argument
     * constructor alone leaves the listener and context unset, so the public field must be
     * assigned before send is used.
     */
    public CommentDialog(Context context, SendBackListener sendBackListener) {
        this(context,R.style.inputDialog);
        this.context = context;
        this.sendBackListener = sendBackListener;
    }

    public CommentDialog(Context context, int themeResId) {
        super(context,themeResId);
    }

    public interface SendBackListener{
        void sendBack(String commentText);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bottom_comment);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window!=null?window.getAttributes():null;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // Binding must follow setContentView, because CommentDialog_ViewBinding looks the views up
        // in the window's decor view.
        ButterKnife.bind(this);
        initListener();
        tv_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty. For example, "   " becomes
                // "" and shows the toast without calling the listener.
                String commentText = edit_input_comment.getText().toString().trim();
                if(TextUtils.isEmpty(commentText)){
                    ToastUtils.showCenterMsg("请输入回复内容");
                    return;
                }
                sendBackListener.sendBack(commentText);
                edit_input_comment.setText("");
            }
        });
    }

    /**
     * This works only after onCreate has bound the field.
     */
    public void clear(){
        edit_input_comment.setText("");
    }
    private void initListener() {
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
                // Only the first back press dismisses the dialog, because held-key repeats are
                // ignored. Returning false still lets the event go on to default handling.
                if(i==KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
                    dismiss();
                }
                return false;
            }
        });
    }

}
