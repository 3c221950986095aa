/*
 * Lists the pictures to colour in as asset URLs that Glide can load directly.
 */
package jkua.qpj.tfdsm.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture to colour in, shipped in the app's assets; image is a path Glide can load.
 */
public class DrawIconModel {

    public String image;

    public DrawIconModel(String image) {
        this.image = image;
    }

    public static List<DrawIconModel> getData() {
        List<DrawIconModel> list = new ArrayList<>();
        // The count is fixed at three, so only draw/1.png to draw/3.png are listed.
        for (int i = 1; i <= 3; i++) {
            list.add(new DrawIconModel("file:///android_asset/draw/" + i + ".png"));
        }
        return list;
    }
}
