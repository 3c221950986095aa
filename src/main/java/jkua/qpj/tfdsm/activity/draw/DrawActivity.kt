/*
 * Lets the user color a picture in a finger-drawing view, which is rebuilt inside draw_container
 * each time a picture loads. The picture comes from the launching intent's path, the media picker,
 * or a bundled default. The brush and eraser buttons, the color grid and the size seek bar store
 * their choices in penColor, brushSize and eraserSize. Each choice is pushed to the current view
 * and reapplied when a new view reports ready. Saving runs from the save button through a storage
 * permission check, showAd, onAdClosed and saveDoodle to the view's onSaved callback. saveBitmap
 * then writes the file on a worker thread and closes the screen.
 */
package jkua.qpj.tfdsm.activity.draw

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.hzw.doodle.DoodleView
import cn.hzw.doodle.DoodleColor
import cn.hzw.doodle.DoodleOnTouchGestureListener
import cn.hzw.doodle.DoodlePen
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.DoodleTouchDetector
import cn.hzw.doodle.IDoodleListener
import cn.hzw.doodle.core.IDoodle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.gzuliyujiang.colorpicker.ColorPicker
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.quexin.pickmedialib.MediaModel
import com.quexin.pickmedialib.MediaPickerContract
import com.quexin.pickmedialib.MediaPickerParameter
import com.quexin.pickmedialib.permission.PermissionHelper
import display.DisplayUtils
import fuzhu.hkaj.comg.R
import jkua.qpj.tfdsm.ad.BaseActivity
import jkua.qpj.tfdsm.decoration.SpaceItemDecoration
import jkua.qpj.tfdsm.util.BitmapUtils
import kotlinx.android.synthetic.main.activity_draw.*
import org.jetbrains.anko.startActivity
import palette.ColorAdapter
import permissions.PermissionChecker
import kotlin.concurrent.thread

class DrawActivity : BaseActivity() {

    /**
     * The color lives here rather than only in the view, so it outlasts the view rebuilds in
     * initDoodleView.
     */
    private var penColor = Color.BLACK
    private lateinit var mPickerMedia: ActivityResultLauncher<MediaPickerParameter>

    /**
     * Null until the first picture loads; every use goes through ?., so taps made before then
     * change the stored fields but draw nothing.
     */
    private var doodleView: DoodleView? = null
    private var doodleTouchHelper: DoodleOnTouchGestureListener? = null
    /**
     * Each tool keeps its own size, and the seek bar shows size minus 10: progress 0 means 10f,
     * and progress 15 means 25f.
     */
    private var brushSize = 10f
    private var eraserSize = 10f
    /**
     * An empty value selects the bundled default image in loadPicture.
     */
    private var picturePath = ""

    override fun getLayoutId(): Int = R.layout.activity_draw

    override fun initView() {
        topBar.setTitle("漫画填色")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.addRightImageButton(R.mipmap.draw_menu_save, R.id.top_bar_right_image).setOnClickListener {
            // Either permission is enough; without both, the request's grant callback leads to the
            // same showAd path.
            if (PermissionChecker.isGranted(mContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE) || PermissionChecker.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showAd()
            } else {
                PermissionHelper.requestPermission(this, getString(R.string.permission_storage), { showAd() }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        val path = intent.getStringExtra("path")
        if (path != null) {
            picturePath = path
        }
        loadPicture()
        initControls()
    }

    override fun onPermissionResult() {
        super.onPermissionResult()
        // Rechecks the same pair of permissions, so a grant reported here also continues to the ad
        // and then the save.
        if (PermissionChecker.isGranted(mContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE) || PermissionChecker.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showAd()
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Posting queues the save on the main thread, so it runs after the ad-closed callback has
        // returned.
        topBar.post { saveDoodle() }
    }

    companion object Launcher {

        fun start(context: Context?, picture: String) {
            // A null context starts nothing.
            context?.startActivity<DrawActivity>("path" to picture)
        }
    }

    private fun loadPicture() {
        if (picturePath.isEmpty()) {
            // Decoded synchronously on the calling thread because it is a packaged resource.
            val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.draw_default)
            initDoodleView(bitmap)
        } else {
            showLoading("")
            // Glide delivers a memory-cache hit on this thread, so the new view is built on the
            // main thread.
            thread {
                // Binding the request to this activity ties it to the activity's lifecycle.
                val request = Glide.with(this@DrawActivity).asBitmap()
                request.load(picturePath)
                request.into(object : CustomTarget<Bitmap>() {

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    // On failure the previous view, if any, stays in place; on the first load the
                    // container stays empty.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        dismissLoading()
                        showError(topBar, "图片错误")
                    }

                    // Wrapping in runOnUiThread keeps the view build on the main thread whichever
                    // thread Glide delivers on.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = runOnUiThread {
                        dismissLoading()
                        initDoodleView(resource)
                    }
                })
            }
        }
    }

    private fun saveDoodle() {
        doodleView?.save()
    }

    private fun saveBitmap(bitmap: Bitmap?) {
        // Guards against a missing or already recycled bitmap, which cannot be written.
        if (bitmap == null || bitmap.isRecycled) {
            showTip(topBar, "绘画异常，建议重新进入当前页面")
            return
        }
        showLoading("")
        thread {
            // Writing the file is blocking work, so it runs off the main thread, and only the UI
            // updates return through runOnUiThread.
            val path = BitmapUtils.saveBitmap(mContext, bitmap)
            val photos = mutableListOf<MediaModel>()
            photos.add(MediaModel().apply {
                setPath(path)
                setName(path.substring(path.indexOf("/") + 1))
            })
            runOnUiThread {
                dismissLoading()
                showToast("作品已保存")
                // The screen closes after every successful save.
                finish()
            }
        }
    }

    private fun initDoodleView(bitmap: Bitmap?) {
        // Runs on each picture load, so any earlier strokes are dropped with the old view.
        doodleView = null
        // Each load builds a new view. The ready callback reapplies the current color, tool and
        // that tool's size, so picking a new picture keeps the chosen pen.
        doodleView = DoodleView(mContext, bitmap, object : IDoodleListener {
            override fun onReady(doodle: IDoodle?) {
                doodleView?.setEditMode(false)
                doodleView?.setPen(if (draw_eraser.isSelected) DoodlePen.ERASER else DoodlePen.BRUSH)
                doodleView?.setShape(DoodleShape.HAND_WRITE)
                doodleView?.setColor(DoodleColor(penColor))
                doodleView?.setSize(if (draw_eraser.isSelected) eraserSize else brushSize)
            }

            // Called by the view after saveDoodle asks it to save; the bitmap goes straight to
            // saveBitmap and the callback is not run.
            override fun onSaved(doodle: IDoodle?, bitmap: Bitmap?, callback: Runnable?) {
                saveBitmap(bitmap)
            }
        })
        // Gesture handling is attached to each new view, because the old listener belonged to the
        // discarded one.
        doodleTouchHelper = DoodleOnTouchGestureListener(doodleView, null)
        doodleView?.setDefaultTouchDetector(DoodleTouchDetector(mContext, doodleTouchHelper))
        val container: FrameLayout = draw_container
        // Clearing first keeps exactly one drawing view in the container.
        container.removeAllViews()
        container.addView(doodleView)
    }

    private fun initControls() {
        val brushSwitch: QMUIAlphaImageButton = draw_brush
        // Brush starts selected and eraser does not, which matches the pen that onReady picks on
        // the first load.
        brushSwitch.isSelected = true
        brushSwitch.setOnClickListener {
            // Tapping the active tool again does nothing, so its stored size is not reapplied.
            if (brushSwitch.isSelected) return@setOnClickListener
            brushSwitch.isSelected = true
            draw_eraser.isSelected = false
            // Moves the bar to this tool's stored size, for example brushSize 25f gives progress
            // 15.
            sb_size.progress = (brushSize - 10f).toInt()
            doodleView?.setSize(brushSize)
            doodleView?.setPen(DoodlePen.BRUSH)
        }
        val eraserSwitch: QMUIAlphaImageButton = draw_eraser
        eraserSwitch.setOnClickListener {
            if (eraserSwitch.isSelected) return@setOnClickListener
            brushSwitch.isSelected = false
            eraserSwitch.isSelected = true
            sb_size.progress = (eraserSize - 10f).toInt()
            doodleView?.setSize(eraserSize)
            doodleView?.setPen(DoodlePen.ERASER)
        }
        val colorAdapter = ColorAdapter()
        // The last grid cell opens a custom color picker; every other cell is a preset color.
        colorAdapter.setOnItemClickListener { _, _, position ->
            if (position == colorAdapter.itemCount - 1) {
                val picker = ColorPicker(mActivity)
                picker.setInitColor(penColor)
                picker.setOnColorPickListener { color ->
                    if (penColor != color) {
                        penColor = color
                        doodleView?.setColor(DoodleColor(penColor))
                        // Marks the custom cell as selected only after a new color has been
                        // chosen.
                        colorAdapter.selectable(position)
                    }
                }
                picker.show()
            } else if (colorAdapter.selectable(position)) {
                penColor = colorAdapter.getItem(position)
                doodleView?.setColor(DoodleColor(penColor))
            }
        }
        val list: RecyclerView = draw_colors_list
        // Eight columns, matching the span count given to the spacing decoration.
        list.layoutManager = GridLayoutManager(mContext, 8)
        list.addItemDecoration(SpaceItemDecoration(8, DisplayUtils.dp2px(mContext, 5), DisplayUtils.dp2px(mContext, 10)))
        (list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        list.adapter = colorAdapter

        mPickerMedia = registerForActivityResult(MediaPickerContract()) { result ->
            if (result.isPicked()) {
                // Only the first picked item is used, and reloading replaces the view, so strokes
                // on the old picture are lost.
                picturePath = result.resultData[0].path
                loadPicture()
            }
        }
        draw_image.setOnClickListener {
            mPickerMedia.launch(MediaPickerParameter())
        }
        sb_size.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // The size is applied only when the drag ends, and it goes to whichever tool the brush
            // button's state says is active.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (brushSwitch.isSelected) {
                    brushSize = 10f + sb_size.progress
                    doodleView?.setSize(brushSize)
                } else {
                    eraserSize = 10f + sb_size.progress
                    doodleView?.setSize(eraserSize)
                }
            }
        })
    }

}
