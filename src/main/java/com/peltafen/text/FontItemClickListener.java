/*
 * Handles taps in the font list by resolving the tapped name to a file path, storing it in
 * TextInfo and retypesetting the preview.
 */
package com.peltafen.text;

import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    final TextEditActivity activity;
    FontItemClickListener(TextEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view,
                            int position, long id) {
        // The position indexes fontNames, and the name is then looked up in fontMap; both come
        // from separate scans in initFonts, so a name without a map entry leaves the font path
        // null.
        String fontName = (String) activity.fontNames.get(position);
        activity.textInfo.setFontPath((String) activity.fontMap.get(fontName));
        // createTypeface is static, so calling it through the fontUtils instance uses no instance
        // state.
        activity.previewView.setTypeface(activity.fontUtils.createTypeface(activity, activity.textInfo.getFontPath()));
    }
}
