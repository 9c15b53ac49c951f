/*
 * Renders one file hit in the search results. It shows the file name with the search term in red,
 * the file's size read from its path, and an icon picked from the record's kind code. bind does
 * all the filling, and the constructor only inflates the layout and caches the three child views.
 */
package com.belreno.view.items;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.model.store.ChatState;
import com.belreno.utils.FileUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileSearchItem extends RelativeLayout {
    private Context context;
    TextView nameText;
    ImageView iconView;
    TextView detailText;

    public FileSearchItem(Context context) {
        this(context, null);
    }

    public FileSearchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.search_file_item, this);
        this.nameText = (TextView) findViewById(R.id.file_name_info);
        this.iconView = (ImageView) findViewById(R.id.file_icon);
        this.detailText = (TextView) findViewById(R.id.file_detail);
    }

    public void bind(String value, ChatState file) {
        // The term is matched literally, so a dot stays a dot. For example, name report.txt with
        // term port gives re, then port in red, then .txt, rendered through Html.fromHtml.
        this.nameText.setText(Html.fromHtml(file.getRecord().getName().replaceAll(Pattern.quote(value), Matcher.quoteReplacement(String.format("<font color='red'>%s</font>", value)))));
        // The size is the file's length on disk. Any failure shows "unknown size".
        try {
            // getFileSize reads the length from the stored path, and formatFileSize turns it into
            // display text.
            this.detailText.setText(FileUtils.formatFileSize(FileUtils.getFileSize(file.getRecord().getPath())));
        } catch (Exception e) {
            this.detailText.setText("unknown size");
        }
        // Kind codes 1 to 8 select the folder, txt, htm, movie, music, photo, pkg and zip icons.
        // Every other code, including 0 and negative values, falls to the unknown icon. Every case
        // returns, so nothing runs after the switch.
        switch (file.getRecord().getKind()) {
            case 1:
                Drawable icon = getResources().getDrawable(R.drawable.folder);
                this.iconView.setImageDrawable(icon);
                return;
            case 2:
                Drawable icon2 = getResources().getDrawable(R.drawable.txt);
                this.iconView.setImageDrawable(icon2);
                return;
            case 3:
                Drawable icon3 = getResources().getDrawable(R.drawable.htm);
                this.iconView.setImageDrawable(icon3);
                return;
            case 4:
                Drawable icon4 = getResources().getDrawable(R.drawable.movie);
                this.iconView.setImageDrawable(icon4);
                return;
            case 5:
                Drawable icon5 = getResources().getDrawable(R.drawable.music);
                this.iconView.setImageDrawable(icon5);
                return;
            case 6:
                Drawable icon6 = getResources().getDrawable(R.drawable.photo);
                this.iconView.setImageDrawable(icon6);
                return;
            case 7:
                Drawable icon7 = getResources().getDrawable(R.drawable.pkg);
                this.iconView.setImageDrawable(icon7);
                return;
            case 8:
                Drawable icon8 = getResources().getDrawable(R.drawable.zip);
                this.iconView.setImageDrawable(icon8);
                return;
            default:
                Drawable icon9 = getResources().getDrawable(R.drawable.unknow);
                this.iconView.setImageDrawable(icon9);
                return;
        }
    }
}
