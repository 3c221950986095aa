// Stand-in for the picker library's request of one picture.
package com.quexin.pickmedialib;

public class MediaPickerParameter {
}
