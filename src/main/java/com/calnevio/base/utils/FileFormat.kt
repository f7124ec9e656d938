/*
 * Pairs each file kind with an icon resource and a pipe-separated alternation of lowercase
 * extensions usable as a regular expression; UNKNOWN carries no extensions.
 */
package com.calnevio.base.utils

import com.calnevio.base.R

/**
 * The patterns have no anchors or case flags, so whether whole-extension and case-insensitive
 * matching apply depends on how the regex is used.
 */
enum class FileFormat(val icon: Int, val regex: String) {
    IMAGE(R.mipmap.file_pic, "jpg|jpeg|gif|png|bmp|tiff|webp"),
    VIDEO(
        R.mipmap.file_video,
        "mp4|avi|flv|mpg|mpeg|wmv|3gp|mov|rmvb|mkv|webm|ogg|ogv|ram|swf"
    ),
    /**
     * ogg and ogv are listed under VIDEO, not here.
     */
    AUDIO(R.mipmap.file_audio, "cda|wav|mp3|mid|midi|au|aif|aiff|mpga"),
    TEXT(R.mipmap.file_txt, "txt"),
    APP(R.mipmap.file_app, "apk|ipa|exe"),
    C4D(R.mipmap.file_c4d, "c4d"),
    CDR(R.mipmap.file_cdr, "cdr"),
    WORD(R.mipmap.file_doc, "doc|docx|dot|dotx"),
    EXCEL(R.mipmap.file_xls, "xls|xlsx|xlt|xltx"),
    PPT(R.mipmap.file_ppt, "ppt|pptx"),
    PDF(R.mipmap.file_pdf, "pdf"),
    ZIP(R.mipmap.file_zip, "zip"),
    RAR(R.mipmap.file_rar, "rar"),
    PSD(R.mipmap.file_psd, "psd|pdd|psdt|psb"),
    SKETCH(R.mipmap.file_sketch, "sketch"),
    KEYNOT(R.mipmap.file_keynot, "keynot"),
    PAGES(R.mipmap.file_pages, "pages"),
    UNKNOWN(R.mipmap.file_unkonwn, "")
}
