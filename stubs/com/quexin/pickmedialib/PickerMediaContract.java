// Stand-in for the picker library's contract: hands on to the system picture picker.
package com.quexin.pickmedialib;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, MediaPickerResult> {

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        return MediaPickerResult.intent();
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        return new MediaPickerResult(resultCode, intent);
    }
}
