package com.example.ralranex.svg

import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

// 將 SVG 轉成 Android 原生能顯示的 PictureDrawable
class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {

    // 執行實際轉換邏輯
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable>? {
        // Options are not read, so every request renders the same way.
        val svg = toTranscode.get() // 取得解碼後的 SVG 物件，能直接操作
        val picture = svg.renderToPicture() // 把 SVG 轉成待渲染的 Picture
        val drawable = PictureDrawable(picture) // 再包成 PictureDrawable，能直接給 ImageView
        // The drawable is wrapped as is, with nothing to release on recycle.
        return SimpleResource(drawable) // 回傳給 Glide 快取與顯示
    }
}
