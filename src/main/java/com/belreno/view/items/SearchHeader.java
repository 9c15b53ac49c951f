/*
 * Section header for the search results whose title text is rendered from HTML.
 */
package com.belreno.view.items;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belreno.mobile.R;

public class SearchHeader extends LinearLayout {
    TextView titleText;

    public SearchHeader(Context context) {
        this(context, null);
    }

    public SearchHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.search_header, this);
        this.titleText = (TextView) findViewById(R.id.headerTitle);
    }

    /**
     * The value is parsed as HTML, so markup such as a font color element is rendered, and a
     * literal angle bracket must be escaped by the caller.
     */
    public void setTitle(String value) {
        this.titleText.setText(Html.fromHtml(value));
    }
}
