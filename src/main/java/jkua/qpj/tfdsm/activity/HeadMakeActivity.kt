/*
 * Builds an avatar image from a picked photo in flSource, layered over a chosen background,
 * texture or pose overlay, and saves the composed flLayout as a bitmap. initView wires the
 * toolbar, listeners and four grids, and a picked or passed-in path goes through loadImage, which
 * fills sourceBitmap and enables the three sliders. The fields sourceBitmap, textureDrawable, lp,
 * scale and alpha are shared between the Glide callback, the grid click handlers and the slider
 * listeners. The two null fields act as gates: a slider touch without a picture, or an alpha drag
 * without a background, is refused with a toast.
 */
package jkua.qpj.tfdsm.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import beauty.head.make.adapter.SelectableAdapter
import beauty.head.make.util.MathUtils
import beauty.head.make.util.ThisUtils

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.PickerMediaParameter

import fuzhu.hkaj.comg.R

import jkua.qpj.tfdsm.ad.BaseActivity
import jkua.qpj.tfdsm.util.BitmapUtils

import kotlinx.android.synthetic.main.activity_beauty_head_make.*

class HeadMakeActivity : BaseActivity() {

    // Set in initListeners; it stays null until then, so the click on scaleCL launches nothing if
    // it fires earlier.
    private var pickImageLauncher: ActivityResultLauncher<PickerMediaParameter>? = null
    // Shared by loadImage and the scale slider; both pass it to org.jetbrains.anko.b.a and then
    // write it back to flSource, because a changed LayoutParams object takes effect only when it
    // is reassigned.
    private lateinit var lp: FrameLayout.LayoutParams
    override fun getLayoutId() = R.layout.activity_beauty_head_make
    // Non-null only while a blurred background is shown; the alpha slider ignores changes and
    // refuses touches while it is null.
    private var textureDrawable: Drawable? = null
    // Non-null once Glide has delivered a picture; the three sliders use it to decide whether a
    // drag is allowed.
    private var sourceBitmap: Bitmap? = null
    // Slider value in dp, turned into pixels by SizeUtils.dp2px before being applied to lp.
    private var scale = 30
    private var borderRadius = 30
    // Holds the imageAlpha given to ivBackground, which is 255 minus the slider progress; 255
    // leaves the background fully opaque.
    private var alpha = 255
    override fun initView() {
        val picture = intent.getStringExtra("PICTURE")
        lp = flSource.layoutParams as FrameLayout.LayoutParams
        // A missing extra gives null, which is not equal to "", so loadImage is also called with a
        // null path in that case.
        if (picture != ""){
            loadImage(picture)
        }
        top_bar.setTitle("头像制作")
        top_bar.addLeftBackImageButton().setOnClickListener { onBackPressed() }
        top_bar.addRightImageButton(R.mipmap.ic_picture_edit_save, R.id.top_bar_right_text).setOnClickListener { startSave() }
        initListeners()
        initRecyclerViews()
    }

    // top_bar.post defers the capture until queued layout work has run, so flLayout has a measured
    // size; Bitmap.createBitmap throws if the width or height is 0.
    override fun onLayoutDone() {
        super.onLayoutDone()
        top_bar.post {
            saveImage()
        }
    }

    // The bitmap is cleared to transparent before flLayout draws into it, so any area no child
    // covers keeps alpha 0 in the saved ARGB_8888 image. The activity finishes only after
    // saveBitmap returns.
    private fun saveImage() {
        val bitmap = Bitmap.createBitmap(flLayout.width, flLayout.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT)
        flLayout.draw(canvas)
        BitmapUtils.saveBitmap(mContext, bitmap)
        ToastUtils.showShort("保存成功")
        finish()
    }

    private fun loadImage(path: String?) {
        // lp is first assigned in initView, so the scale listener can write into it before any
        // picture is loaded.
        lp = flSource.layoutParams as FrameLayout.LayoutParams
        // Glide decodes off the main thread and calls onResourceReady on the main thread, so the
        // view updates inside it need no extra posting.
        Glide.with(this).asBitmap().load(path)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The current slider scale is applied to the new picture, so a photo picked
                    // after dragging the slider keeps that size rather than resetting to 30 dp.
                    org.jetbrains.anko.b.a(lp, SizeUtils.dp2px(scale.toFloat()))
                    flSource.layoutParams = lp
                    sourceBitmap = resource
                    flSource.setType(1)
                    flSource.setImageBitmap(sourceBitmap)
                    // Enabled here because onStartTrackingTouch disables a bar that was touched
                    // before any picture existed.
                    scaleBar.isEnabled = true
                    borderRadiusBar.isEnabled = true
                    alphaBar.isEnabled = true
                }
            })
    }

    private fun initRecyclerViews() {
        setupRecycler(ThisUtils.getBackgroundList(), recycler_view_1, true)
        setupRecycler(ThisUtils.getBackgroundColorList(), recycler_view_2)
        setupRecycler(ThisUtils.getTextureList(), recycler_view_3)
        initAnglePosRecycler()
    }

    // Positions in the icon list and in getAnglePosList must line up, since the index of a tapped
    // icon selects the pose image.
    private fun initAnglePosRecycler() {
        val datas = ThisUtils.getAnglePosIconList()
        val anglePosAdapter = AnglePosAdapter(datas)
        // With -1 no cell is highlighted at first, because convert compares selectedPosition with
        // each holder's adapterPosition.
        anglePosAdapter.selectedPosition = -1
        anglePosAdapter.setOnItemClickListener { _, _, position ->
            if (anglePosAdapter.select(position)) {
                // All four overlays get the same pose image. Only the one made visible by the
                // ivBody, ivHead, ivFace or ivEye toggles shows it.
                ivBodySelect.setImageResource(ThisUtils.getAnglePosList()[position])
                ivHeadSelect.setImageResource(ThisUtils.getAnglePosList()[position])
                ivFaceSelect.setImageResource(ThisUtils.getAnglePosList()[position])
                ivEyeSelect.setImageResource(ThisUtils.getAnglePosList()[position])
            }
        }
        rvAnglePos.adapter = anglePosAdapter
        rvAnglePos.layoutManager = GridLayoutManager(mContext, 5)
        rvAnglePos.setHasFixedSize(true)
    }

    // Shared by the background, colour and texture grids; isBgClick picks the branch that blurs
    // the image and enables the alpha slider.
    private fun setupRecycler(datas: List<Int>, rv: RecyclerView, isBgClick: Boolean = false) {
        val adapter = BackgroundAdapter(datas)
        adapter.selectedPosition = -1
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.select(position)) {
                if (isBgClick) {
                    // The tapped resource is decoded and blurred with BitmapUtils.blurBitmap(…,
                    // 25, 1f) into ivTexture, while the unblurred resource goes into ivBackground.
                    val bitmap = BitmapFactory.decodeResource(resources, adapter.getItem(position))
                    ivTexture.setImageBitmap(BitmapUtils.blurBitmap(mContext, bitmap, 25, 1f))
                    // Deferred with post so that ivTexture.drawable is read after the blurred
                    // bitmap has been set. The current alpha is reapplied, so an earlier fade is
                    // kept when the background changes.
                    ivTexture.post {
                        textureDrawable = ivTexture.drawable
                        alphaBar.isEnabled = true
                        ivBackground.setImageResource(adapter.getItem(position))
                        ivBackground.imageAlpha = alpha
                    }
                } else {
                    // The colour and texture grids set the image directly and clear ivBackground
                    // with resource 0. They also null textureDrawable, which makes the alpha
                    // slider inactive again.
                    ivTexture.setImageResource(adapter.getItem(position))
                    textureDrawable = null
                    ivBackground.setImageResource(0)
                }
            }
        }
        rv.adapter = adapter
        rv.layoutManager = GridLayoutManager(mContext, 5)
        rv.setHasFixedSize(true)
    }

    private fun initListeners() {
        // AndroidX requires registerForActivityResult before the activity is started, so
        // initListeners has to stay on the creation path in initView.
        pickImageLauncher = registerForActivityResult(PickerMediaContract()) { result ->
            if (result.isPicked) {
                loadImage(result.resultData[0].path)
            }
        }
        // The picker is limited to one picture, which is why the result handler reads only
        // resultData[0].
        scaleCL.setOnClickListener { pickImageLauncher?.launch(PickerMediaParameter().apply { picture();max(1) }) }
        // zoomCL, backgroundCL and angleCL form a tab strip. Each click sets the _s icon on
        // itself, the plain icon on the other two, and shows only its own panel.
        zoomCL.setOnClickListener {
            zoomCL.setImageResource(R.mipmap.head_ic_zoom_s)
            backgroundCL.setImageResource(R.mipmap.ic_background)
            angleCL.setImageResource(R.mipmap.head_ic_angle)
            llZoom.visibility = View.VISIBLE
            llBackground.visibility = View.GONE
            llAngle.visibility = View.GONE
        }

        backgroundCL.setOnClickListener {
            zoomCL.setImageResource(R.mipmap.head_ic_zoom)
            backgroundCL.setImageResource(R.mipmap.ic_background_s)
            angleCL.setImageResource(R.mipmap.head_ic_angle)
            llZoom.visibility = View.GONE
            llBackground.visibility = View.VISIBLE
            llAngle.visibility = View.GONE
        }

        angleCL.setOnClickListener {
            zoomCL.setImageResource(R.mipmap.head_ic_zoom)
            backgroundCL.setImageResource(R.mipmap.ic_background)
            angleCL.setImageResource(R.mipmap.head_ic_angle_s)
            llZoom.visibility = View.GONE
            llBackground.visibility = View.GONE
            llAngle.visibility = View.VISIBLE
        }

        scaleBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                scale = progress
                tvSPer.text = "${MathUtils.multiply(MathUtils.divide(scale, 125), "100", 0)}%"
                org.jetbrains.anko.b.a(lp, SizeUtils.dp2px(scale.toFloat()))
                flSource.layoutParams = lp
            }

            // The touch is refused by disabling the bar, and onStopTrackingTouch enables it again.
            // A later touch without a picture therefore shows the toast again instead of leaving
            // the bar dead.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (sourceBitmap == null) {
                    ToastUtils.showShort("请先选择图片")
                    scaleBar.isEnabled = false
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                scaleBar.isEnabled = true
            }
        })

        borderRadiusBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                borderRadius = progress
                tvTPer.text = "${MathUtils.multiply(MathUtils.divide(borderRadius, 125), "100", 0)}%"
                flSource.setBorderRadius(borderRadius)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (sourceBitmap == null) {
                    ToastUtils.showShort("请先选择图片")
                    borderRadiusBar.isEnabled = false
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                borderRadiusBar.isEnabled = true
            }
        })

        alphaBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Without a background the early return leaves alpha, the label and ivBackground
                // unchanged.
                textureDrawable ?: return
                alpha = seekBar?.progress ?: 0
                tvAPer.text = "${MathUtils.multiply(MathUtils.divide(alpha, 255), "100", 0)}%"
                // The slider is inverted for imageAlpha. For example, progress 51 gives 204, so
                // the background stays mostly visible, and progress 255 gives 0, which hides it.
                alpha = 255 - alpha
                ivBackground.imageAlpha = alpha
            }

            // Both checks run, so with neither a picture nor a background two toasts are queued
            // and the bar is disabled either way.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (sourceBitmap == null) {
                    ToastUtils.showShort("请先选择图片")
                    alphaBar.isEnabled = false
                }
                if (textureDrawable == null) {
                    ToastUtils.showShort("请先选择纹理背景")
                    alphaBar.isEnabled = false
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                alphaBar.isEnabled = true
            }
        })

        // The four text tabs follow one pattern: the tapped tab gets the topBar colour, the rest
        // get color_949494, and exactly one of recycler_view_1, recycler_view_2, recycler_view_3
        // or gTexture is shown.
        tvBackground.setOnClickListener {
            tvBackground.setTextColor(ColorUtils.getColor(R.color.topBar))
            tvBackgroundColor.setTextColor(ColorUtils.getColor(R.color.color_949494))
            tvTexture.setTextColor(ColorUtils.getColor(R.color.color_949494))
            tvSticker.setTextColor(ColorUtils.getColor(R.color.color_949494))
            recycler_view_1.visibility = View.VISIBLE
            recycler_view_2.visibility = View.GONE
            recycler_view_3.visibility = View.GONE
            gTexture.visibility = View.GONE
        }

        tvBackgroundColor.setOnClickListener {
            tvBackground.setTextColor(ColorUtils.getColor(R.color.color_949494))
            tvBackgroundColor.setTextColor(ColorUtils.getColor(R.color.topBar))
            tvTexture.setTextColor(ColorUtils.getColor(R.color.color_949494))
            tvSticker.setTextColor(ColorUtils.getColor(R.color.color_949494))
            recycler_view_1.visibility = View.GONE
            recycler_view_2.visibility = View.VISIBLE
            recycler_view_3.visibility = View.GONE
            gTexture.visibility = View.GONE
        }

        tvTexture.setOnClickListener {
            tvBackground.setTextColor(ColorUtils.getColor(R.color.color_949494))
            tvBackgroundColor.setTextColor(ColorUtils.getColor(R.color.color_949494))
            tvTexture.setTextColor(ColorUtils.getColor(R.color.topBar))
            tvSticker.setTextColor(ColorUtils.getColor(R.color.color_949494))
            recycler_view_1.visibility = View.GONE
            recycler_view_2.visibility = View.GONE
            recycler_view_3.visibility = View.VISIBLE
            gTexture.visibility = View.GONE
        }

        tvSticker.setOnClickListener {
            tvBackground.setTextColor(ColorUtils.getColor(R.color.color_949494))
            tvBackgroundColor.setTextColor(ColorUtils.getColor(R.color.color_949494))
            tvTexture.setTextColor(ColorUtils.getColor(R.color.color_949494))
            tvSticker.setTextColor(ColorUtils.getColor(R.color.topBar))
            recycler_view_1.visibility = View.GONE
            recycler_view_2.visibility = View.GONE
            recycler_view_3.visibility = View.GONE
            gTexture.visibility = View.VISIBLE
        }

        // The four part toggles are mutually exclusive. Tapping a selected part clears it and
        // hides its overlay. Tapping another part selects it, deselects the others and shows only
        // its own overlay.
        ivBody.setOnClickListener {
            if (it.isSelected) {
                it.isSelected = false
                ivBodySelect.visibility = View.GONE
            } else {
                it.isSelected = true
                ivHead.isSelected = false
                ivFace.isSelected = false
                ivEye.isSelected = false
                ivBodySelect.visibility = View.VISIBLE
                ivHeadSelect.visibility = View.GONE
                ivFaceSelect.visibility = View.GONE
                ivEyeSelect.visibility = View.GONE
            }
        }
        ivHead.setOnClickListener {
            if (it.isSelected) {
                it.isSelected = false
                ivHeadSelect.visibility = View.GONE
            } else {
                ivBody.isSelected = false
                it.isSelected = true
                ivFace.isSelected = false
                ivEye.isSelected = false
                ivBodySelect.visibility = View.GONE
                ivHeadSelect.visibility = View.VISIBLE
                ivFaceSelect.visibility = View.GONE
                ivEyeSelect.visibility = View.GONE
            }
        }
        ivFace.setOnClickListener {
            if (it.isSelected) {
                it.isSelected = false
                ivFaceSelect.visibility = View.GONE
            } else {
                ivBody.isSelected = false
                ivHead.isSelected = false
                it.isSelected = true
                ivEye.isSelected = false
                ivBodySelect.visibility = View.GONE
                ivHeadSelect.visibility = View.GONE
                ivFaceSelect.visibility = View.VISIBLE
                ivEyeSelect.visibility = View.GONE
            }
        }
        ivEye.setOnClickListener {
            if (it.isSelected) {
                it.isSelected = false
                ivEyeSelect.visibility = View.GONE
            } else {
                ivBody.isSelected = false
                ivHead.isSelected = false
                ivFace.isSelected = false
                it.isSelected = true
                ivBodySelect.visibility = View.GONE
                ivHeadSelect.visibility = View.GONE
                ivFaceSelect.visibility = View.GONE
                ivEyeSelect.visibility = View.VISIBLE
            }
        }
    }

    // "取消" only dismisses the dialog. "确定" dismisses it and then defers to BaseActivity's
    // showExitDialog.
    override fun showExitDialog() {
        val builder = QMUIDialog.MessageDialogBuilder(this)
        builder.setMessage("制作的头像还未保存,确认退出吗？")
            .addAction("取消") { dialog, _ -> dialog.dismiss() }
            .addAction("确定") { dialog, _ ->
                dialog.dismiss()
                super.showExitDialog()
            }.show()
    }

    // Grid cell for the angle/pose icons. The bound item is a drawable resource id, and the
    // selected cell gets the bg_f_ea5b67_3 background.
    class AnglePosAdapter(datas: List<Int>?) :
        SelectableAdapter(R.layout.item_background_head, datas) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            val view = holder.getView<ImageView>(R.id.iv_item)
            view.setBackgroundResource(if (selectedPosition == holder.adapterPosition) R.drawable.bg_f_ea5b67_3 else 0)
            view.setImageResource(item)
        }
    }

    // Same cell layout as AnglePosAdapter, but the selected cell gets the bg_f_ea5b67_1
    // background; used for the background, colour and texture grids.
    class BackgroundAdapter(datas: List<Int>?) :
        SelectableAdapter(R.layout.item_background_head, datas) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            val view = holder.getView<ImageView>(R.id.iv_item)
            view.setBackgroundResource(if (selectedPosition == holder.adapterPosition) R.drawable.bg_f_ea5b67_1 else 0)
            view.setImageResource(item)
        }
    }
}
