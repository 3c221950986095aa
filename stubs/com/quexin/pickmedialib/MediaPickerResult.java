// Stand-in for the picker library's result: the picked picture as a content uri.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class MediaPickerResult {
    private final ArrayList<MediaModel> resultData = new ArrayList<>();

    static Intent intent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
    }

    MediaPickerResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) return;
        Uri uri = intent.getData();
        if (uri == null) return;
        MediaModel model = new MediaModel();
        model.setPath(uri.toString());
        model.setName(uri.getLastPathSegment());
        resultData.add(model);
    }

    public boolean isPicked() {
        return !resultData.isEmpty();
    }

    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }
}
