/*
 * Shows one department or group hit in the search results: its name, a fixed group icon, and a
 * detail line listing the matched user names with the keyword in red. bind fills the row and tags
 * the icon with the target's username. A click on the icon goes through DeptItemClickListener back
 * to openInfo, which starts the matching info activity.
 */
package com.belreno.view.items;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belreno.activity.ContactInfoActivity;
import com.belreno.activity.MutipleInfoActivity;
import com.belreno.mobile.R;
import com.belreno.model.store.GroupState;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeptSearchItem extends RelativeLayout {
    private Context context;
    TextView nameText;
    ImageView iconView;
    TextView detailText;

    public DeptSearchItem(Context context) {
        this(context, null);
    }

    /**
     * The group icon is set once here and never changed by bind.
     */
    public DeptSearchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.org_dept_item, this);
        this.nameText = (TextView) findViewById(R.id.dept_name_info);
        this.iconView = (ImageView) findViewById(R.id.dept_icon);
        this.detailText = (TextView) findViewById(R.id.detailText);
        this.iconView.setImageResource(R.drawable.group);
    }

    public void bind(String matchedKeyword, GroupState group) {
        // The displayed name is the target's getPassword value, and the guid used on click is its
        // getUsername value.
        this.nameText.setText(group.getTarget().getPassword());
        this.iconView.setTag(group.getTarget().getUsername());
        this.detailText.setVisibility(View.VISIBLE);
        this.iconView.setOnClickListener(new DeptItemClickListener(this));
        StringBuilder contentBuilder = new StringBuilder();
        List<String> list = group.getNames();
        int max = group.getNames().size();
        // Builds a prefix followed by comma-separated names, with every literal, case-sensitive
        // occurrence of the keyword wrapped in a red font element. For example, names Li and Lin
        // with keyword Li highlight Li in both names.
        for (int i = 0; i < max; i++) {
            if (i == 0) {
                contentBuilder.append("包含用户:");
            }
            if (i > 0) {
                contentBuilder.append(",");
            }
            contentBuilder.append(list.get(i).replaceAll(Pattern.quote(matchedKeyword), Matcher.quoteReplacement(String.format("<font color='red'>%s</font>", matchedKeyword))));
        }
        this.detailText.setText(Html.fromHtml(contentBuilder.toString()));
    }

    /**
     * Type 0 opens ContactInfoActivity with the guid as userGuid. Any other type opens
     * MutipleInfoActivity with groupGuid and conversationGuid both set to the guid.
     */
    void openInfo(int type, String guid) {
        Intent intent;
        String paramName;
        if (type == 0) {
            paramName = "userGuid";
            intent = new Intent(this.context, ContactInfoActivity.class);
        } else {
            paramName = "groupGuid";
            intent = new Intent(this.context, MutipleInfoActivity.class);
            intent.putExtra("groupGuid", guid);
            intent.putExtra("conversationGuid", guid);
        }
        // In the group branch this writes groupGuid again with the same value.
        intent.putExtra(paramName, guid);
        this.context.startActivity(intent);
    }
}
