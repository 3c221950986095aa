/*
 * Application class whose onCreate sets up utilcode's Utils and LitePal before any page runs,
 * since preferences and the saved comics and memos go through them.
 */
package jkua.qpj.tfdsm;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import org.litepal.LitePal;

/** Starts what the libraries need: utilcode's helpers and the LitePal database. */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        LitePal.initialize(this);
    }
}
