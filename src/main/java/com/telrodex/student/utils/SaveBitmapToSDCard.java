/*
 * Renders a Drawable to a bitmap and writes it as name.png in the icon folder of the app's
 * external files directory, returning the absolute path. Write failures reach the caller as
 * IOException.
 */
package com.telrodex.student.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.telrodex.student.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把图片存成文件
 */
public class SaveBitmapToSDCard {

    /**
     * 存为 PNG（应用外部文件目录 icon 下的 name.png），返回文件路径
     */
    public static String drawableToFile(Drawable drawable, String name) throws IOException {
        Bitmap bitmap;
        // A BitmapDrawable's own bitmap is reused as is; any other drawable is drawn onto a new
        // canvas.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Drawables without an intrinsic size report -1, so each side is raised to at least 1
            // px, because createBitmap rejects zero or negative sizes.
            int width = Math.max(drawable.getIntrinsicWidth(), 1);
            int height = Math.max(drawable.getIntrinsicHeight(), 1);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        File dir = AppContext.getContext().getExternalFilesDir("icon");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A file that already has this name is overwritten.
        File file = new File(dir, name + ".png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}
