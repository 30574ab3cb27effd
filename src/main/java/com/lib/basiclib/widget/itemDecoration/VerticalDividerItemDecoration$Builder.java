/*
 * Forwards the Context to the generic divider builder, parameterized on itself so chained setters
 * keep this type.
 */
package com.lib.basiclib.widget.itemDecoration;

import android.content.Context;

public class VerticalDividerItemDecoration$Builder extends FlexibleDividerDecoration.Builder<VerticalDividerItemDecoration$Builder> {

    public VerticalDividerItemDecoration$Builder(Context mContext) {
        super(mContext);
    }
}
