/*
 * Maps file extensions to MIME type strings. Each constant pairs a MIME value in mime with an
 * extension in type, and the constant's own name is only a label that often differs from type
 * (fspl, excel, gpp, Z). parseTypeMime in MimeTypeEnumKt scans the constants in declaration order
 * and returns the mime of the first one whose type equals the given string exactly. So when
 * several constants share an extension, only the earliest is ever returned, and reordering
 * constants can change lookup results. Many MIME values repeat across constants, which that lookup
 * ignores because it matches only on type.
 */
package com.lorsalia.util.common

/**
 * mime is the full media type handed back by lookup. type is the extension without a leading dot,
 * compared case-sensitively, so it has to be spelled exactly as callers pass it.
 */
enum class MimeTypeEnum (val mime: String, val type: String) {
    /**
     * fspl and the later spl both carry type "spl". fspl is declared first, so looking up "spl"
     * gives "application/futuresplash" and never "application/x-futuresplash".
     */
    ez("application/andrew-inset", "ez"), tsp("application/dsptype", "tsp"), fspl("application/futuresplash", "spl"), hta("application/hta", "hta"), hqx(
        "application/mac-binhex40",
        "hqx"
    ),
    /**
     * mac_cpt is declared before the image constant cpt, so "cpt" resolves to
     * "application/mac-compactpro" and the corelphotopaint entry is never returned by extension.
     * math_db's type is "nb", unrelated to its name.
     */
    mac_cpt("application/mac-compactpro", "cpt"), math_db("application/mathematica", "nb"), mdb(
        "application/msaccess",
        "mdb"
    ),
    oda("application/oda", "oda"), ogg("application/ogg", "ogg"), pdf("application/pdf", "pdf"), key(
        "application/pgp-keys",
        "key"
    ),
    pgp("application/pgp-signature", "pgp"), prf("application/pics-rules", "prf"), cer(
        "application/pkix-cert",
        "cer"
    ),
    rar("application/rar", "rar"), rdf("application/rdf+xml", "rdf"), rss("application/rss+xml", "rss"), zip(
        "application/zip",
        "zip"
    ),
    apk("application/vnd.android.package-archive", "apk"), cdy("application/vnd.cinderella", "cdy"), stl(
        "application/vnd.ms-pki.stl",
        "stl"
    ),
    odb("application/vnd.oasis.opendocument.database", "odb"), odf(
        "application/vnd.oasis.opendocument.formula",
        "odf"
    ),
    odg("application/vnd.oasis.opendocument.graphics", "odg"), otg(
        "application/vnd.oasis.opendocument.graphics-template",
        "otg"
    ),
    odi("application/vnd.oasis.opendocument.image", "odi"), ods(
        "application/vnd.oasis.opendocument.spreadsheet",
        "ods"
    ),
    ots("application/vnd.oasis.opendocument.spreadsheet-template", "ots"), odt(
        "application/vnd.oasis.opendocument.text",
        "odt"
    ),
    odm("application/vnd.oasis.opendocument.text-master", "odm"), ott(
        "application/vnd.oasis.opendocument.text-template",
        "ott"
    ),
    oth("application/vnd.oasis.opendocument.text-web", "oth"), kml(
        "application/vnd.google-earth.kml+xml",
        "kml"
    ),
    /**
     * doc and dot share one MIME value and differ only in type, as do later groups such as ppt,
     * pot and pps.
     */
    kmz("application/vnd.google-earth.kmz", "kmz"), doc("application/msword", "doc"), dot(
        "application/msword",
        "dot"
    ),
    docx(
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "docx"
    ),
    dotx(
        "application/vnd.openxmlformats-officedocument.wordprocessingml.template",
        "dotx"
    ),
    /**
     * xls and excel both have type "xls". xls comes first, so "xls" yields
     * "application/vnd.ms-excel", and "application/excel" cannot be reached through parseTypeMime.
     */
    xls("application/vnd.ms-excel", "xls"), excel("application/excel", "xls"), xlt(
        "application/vnd.ms-excel",
        "xlt"
    ),
    xlsx(
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "xlsx"
    ),
    xltx("application/vnd.openxmlformats-officedocument.spreadsheetml.template", "xltx"), ppt(
        "application/vnd.ms-powerpoint",
        "ppt"
    ),
    pot("application/vnd.ms-powerpoint", "pot"), pps("application/vnd.ms-powerpoint", "pps"), pptx(
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "pptx"
    ),
    potx("application/vnd.openxmlformats-officedocument.presentationml.template", "potx"), ppsx(
        "application/vnd.openxmlformats-officedocument.presentationml.slideshow",
        "ppsx"
    ),
    cod("application/vnd.rim.cod", "cod"), mmf("application/vnd.smaf", "mmf"), sdc(
        "application/vnd.stardivision.calc",
        "sdc"
    ),
    sda("application/vnd.stardivision.draw", "sda"), sdd("application/vnd.stardivision.impress", "sdd"), sdp(
        "application/vnd.stardivision.impress",
        "sdp"
    ),
    smf("application/vnd.stardivision.math", "smf"), sdw("application/vnd.stardivision.writer", "sdw"), vor(
        "application/vnd.stardivision.writer",
        "vor"
    ),
    sgl("application/vnd.stardivision.writer-global", "sgl"), sxc("application/vnd.sun.xml.calc", "sxc"), stc(
        "application/vnd.sun.xml.calc.template",
        "stc"
    ),
    sxd("application/vnd.sun.xml.draw", "sxd"), std("application/vnd.sun.xml.draw.template", "std"), sxi(
        "application/vnd.sun.xml.impress",
        "sxi"
    ),
    sti("application/vnd.sun.xml.impress.template", "sti"), sxm("application/vnd.sun.xml.math", "sxm"), sxw(
        "application/vnd.sun.xml.writer",
        "sxw"
    ),
    sxg("application/vnd.sun.xml.writer.global", "sxg"), stw("application/vnd.sun.xml.writer.template", "stw"), vsd(
        "application/vnd.visio",
        "vsd"
    ),
    abw("application/x-abiword", "abw"), dmg("application/x-apple-diskimage", "dmg"), bcpio(
        "application/x-bcpio",
        "bcpio"
    ),
    torrent("application/x-bittorrent", "torrent"), cdf("application/x-cdf", "cdf"), vcd(
        "application/x-cdlink",
        "vcd"
    ),
    pgn("application/x-chess-pgn", "pgn"), cpio("application/x-cpio", "cpio"), deb(
        "application/x-debian-package",
        "deb"
    ),
    udeb("application/x-debian-package", "udeb"), dcr("application/x-director", "dcr"), dir(
        "application/x-director",
        "dir"
    ),
    dxr("application/x-director", "dxr"), dms("application/x-dms", "dms"), wad("application/x-doom", "wad"), dvi(
        "application/x-dvi",
        "dvi"
    ),
    flac("application/x-flac", "flac"), pfa("application/x-font", "pfa"), pfb("application/x-font", "pfb"), gsf(
        "application/x-font",
        "gsf"
    ),
    /**
     * Z has the two-part type "pcf.Z", so only the exact string "pcf.Z" matches it and a bare "Z"
     * finds nothing. spl repeats fspl's extension and is shadowed by it.
     */
    pcf("application/x-font", "pcf"), Z("application/x-font", "pcf.Z"), mm("application/x-freemind", "mm"), spl(
        "application/x-futuresplash",
        "spl"
    ),
    gnumeric("application/x-gnumeric", "gnumeric"), sgf("application/x-go-sgf", "sgf"), gcf(
        "application/x-graphing-calculator",
        "gcf"
    ),
    tgz("application/x-gtar", "tgz"), gtar("application/x-gtar", "gtar"), taz("application/x-gtar", "taz"), hdf(
        "application/x-hdf",
        "hdf"
    ),
    ica("application/x-ica", "ica"), ins("application/x-internet-signup", "ins"), isp("application/x-internet-signup", "isp"), iii(
        "application/x-iphone",
        "iii"
    ),
    iso("application/x-iso9660-image", "iso"), jmz("application/x-jmol", "jmz"), chrt("application/x-kchart", "chrt"), kil(
        "application/x-killustrator",
        "kil"
    ),
    skp("application/x-koan", "skp"), skd("application/x-koan", "skd"), skt("application/x-koan", "skt"), skm(
        "application/x-koan",
        "skm"
    ),
    kpr("application/x-kpresenter", "kpr"), kpt("application/x-kpresenter", "kpt"), ksp("application/x-kspread", "ksp"), kwd(
        "application/x-kword",
        "kwd"
    ),
    kwt("application/x-kword", "kwt"), latex("application/x-latex", "latex"), lha("application/x-lha", "lha"), lzh(
        "application/x-lzh",
        "lzh"
    ),
    lzx("application/x-lzx", "lzx"), frm("application/x-maker", "frm"), maker("application/x-maker", "maker"), frame(
        "application/x-maker",
        "frame"
    ),
    fb("application/x-maker", "fb"), book("application/x-maker", "book"), fbdoc("application/x-maker", "fbdoc"), mif(
        "application/x-mif",
        "mif"
    ),
    wmd("application/x-ms-wmd", "wmd"), wmz("application/x-ms-wmz", "wmz"), msi("application/x-msi", "msi"), pac(
        "application/x-ns-proxy-autoconfig",
        "pac"
    ),
    nwc("application/x-nwc", "nwc"), o("application/x-object", "o"), oza("application/x-oz-application", "oza"), pem(
        "application/x-pem-file",
        "pem"
    ),
    p12("application/x-pkcs12", "p12"), pfx("application/x-pkcs12", "pfx"), p7r(
        "application/x-pkcs7-certreqresp",
        "p7r"
    ),
    crl("application/x-pkcs7-crl", "crl"), qtl("application/x-quicktimeplayer", "qtl"), shar("application/x-shar", "shar"), swf(
        "application/x-shockwave-flash",
        "swf"
    ),
    sit("application/x-stuffit", "sit"), sv4cpio("application/x-sv4cpio", "sv4cpio"), sv4crc("application/x-sv4crc", "sv4crc"), tar(
        "application/x-tar",
        "tar"
    ),
    texinfo("application/x-texinfo", "texinfo"), texi("application/x-texinfo", "texi"), t("application/x-troff", "t"), roff(
        "application/x-troff",
        "roff"
    ),
    man("application/x-troff-man", "man"), ustar("application/x-ustar", "ustar"), src("application/x-wais-source", "src"), wz(
        "application/x-wingz",
        "wz"
    ),
    /**
     * crt_ca, crt_user and crt_server all carry type "crt". Declaration order makes "crt" resolve
     * to "application/x-x509-ca-cert" in every lookup.
     */
    webarchive("application/x-webarchive", "webarchive"), webarchivexml("application/x-webarchive-xml", "webarchivexml"), crt_ca(
        "application/x-x509-ca-cert",
        "crt"
    ),
    crt_user("application/x-x509-user-cert", "crt"), crt_server("application/x-x509-server-cert", "crt"), xcf("application/x-xcf", "xcf"), fig(
        "application/x-xfig",
        "fig"
    ),
    /**
     * Kotlin names cannot start with a digit, so gpp holds type "3gpp" and h323 further on holds
     * "323". Lookups must pass those strings, not the constant names.
     */
    xhtml("application/xhtml+xml", "xhtml"), gpp("audio/3gpp", "3gpp"), amr("audio/amr", "amr"), snd("audio/basic", "snd"), mid(
        "audio/midi",
        "mid"
    ),
    midi("audio/midi", "midi"), kar("audio/midi", "kar"), xmf("audio/midi", "xmf"), mxmf("audio/mobile-xmf", "mxmf"), mp3(
        "audio/mpeg",
        "mp3"
    ),
    /**
     * m4a precedes xm4a, so "m4a" maps to "audio/mpeg". In the same way, mpegurl shadows xmpegurl
     * for "m3u", giving "audio/mpegurl".
     */
    mpga("audio/mpeg", "mpga"), mpega("audio/mpeg", "mpega"), mp2("audio/mpeg", "mp2"), m4a("audio/mpeg", "m4a"), xm4a("audio/x-m4a", "m4a"), mpegurl(
        "audio/mpegurl",
        "m3u"
    ),
    sid("audio/prs.sid", "sid"), aif("audio/x-aiff", "aif"), aiff("audio/x-aiff", "aiff"), aifc("audio/x-aiff", "aifc"), gsm(
        "audio/x-gsm",
        "gsm"
    ),
    /**
     * ra_pn comes before ra, so "ra" resolves to "audio/x-pn-realaudio" rather than
     * "audio/x-realaudio".
     */
    xmpegurl("audio/x-mpegurl", "m3u"), wma("audio/x-ms-wma", "wma"), wax("audio/x-ms-wax", "wax"), ra_pn("audio/x-pn-realaudio", "ra"), rm(
        "audio/x-pn-realaudio",
        "rm"
    ),
    ram("audio/x-pn-realaudio", "ram"), ra("audio/x-realaudio", "ra"), pls("audio/x-scpls", "pls"), sd2("audio/x-sd2", "sd2"), wav(
        "audio/x-wav",
        "wav"
    ),
    image("image/*", "image"), bmp("image/bmp", "bmp"), gif("image/gif", "gif"), cur("image/ico", "cur"), ico(
        "image/ico",
        "ico"
    ),
    ief("image/ief", "ief"), jpeg("image/jpeg", "jpeg"), jpg("image/jpeg", "jpg"), jpe("image/jpeg", "jpe"), pcx(
        "image/pcx",
        "pcx"
    ),
    png("image/png", "png"), svg("image/svg+xml", "svg"), svgz("image/svg+xml", "svgz"), tiff("image/tiff", "tiff"), tif(
        "image/tiff",
        "tif"
    ),
    djvu("image/vnd.djvu", "djvu"), djv("image/vnd.djvu", "djv"), wbmp("image/vnd.wap.wbmp", "wbmp"), ras(
        "image/x-cmu-raster",
        "ras"
    ),
    cdr("image/x-coreldraw", "cdr"), pat("image/x-coreldrawpattern", "pat"), cdt("image/x-coreldrawtemplate", "cdt"), cpt(
        "image/x-corelphotopaint",
        "cpt"
    ),
    /**
     * xico and xbmp repeat "ico" and "bmp" after the earlier ico and bmp constants. Their x- MIME
     * values are therefore never produced by extension lookup.
     */
    xico("image/x-icon", "ico"), art("image/x-jg", "art"), jng("image/x-jng", "jng"), xbmp("image/x-ms-bmp", "bmp"), psd(
        "image/x-photoshop",
        "psd"
    ),
    pnm("image/x-portable-anymap", "pnm"), pbm("image/x-portable-bitmap", "pbm"), pgm("image/x-portable-graymap", "pgm"), ppm(
        "image/x-portable-pixmap",
        "ppm"
    ),
    rgb("image/x-rgb", "rgb"), xbm("image/x-xbitmap", "xbm"), xpm("image/x-xpixmap", "xpm"), xwd("image/x-xwindowdump", "xwd"), igs(
        "model/iges",
        "igs"
    ),
    iges("model/iges", "iges"), msh("model/mesh", "msh"), mesh("model/mesh", "mesh"), silo("model/mesh", "silo"), ics(
        "text/calendar",
        "ics"
    ),
    icz("text/calendar", "icz"), csv("text/comma-separated-values", "csv"), css("text/css", "css"), htm("text/html", "htm"), html(
        "text/html",
        "html"
    ),
    /**
     * txt, asc, text, diff and po all share "text/plain", so any of those extensions yields the
     * same value.
     */
    h323("text/h323", "323"), uls("text/iuls", "uls"), mml("text/mathml", "mml"), txt("text/plain", "txt"), asc(
        "text/plain",
        "asc"
    ),
    text("text/plain", "text"), diff("text/plain", "diff"), po("text/plain", "po"), rtx("text/richtext", "rtx"), rtf(
        "text/rtf",
        "rtf"
    ),
    ts("text/texmacs", "ts"), phps("text/text", "phps"), tsv("text/tab-separated-values", "tsv"), xml("text/xml", "xml"), bib(
        "text/x-bibtex",
        "bib"
    ),
    boo("text/x-boo", "boo"), hpp("text/x-c++hdr", "hpp"), hxx("text/x-c++hdr", "hxx"), hh("text/x-c++hdr", "hh"), cpp(
        "text/x-c++src",
        "cpp"
    ),
    cc("text/x-c++src", "cc"), cxx("text/x-c++src", "cxx"), h("text/x-chdr", "h"), htc("text/x-component", "htc"), csh(
        "text/x-csh",
        "csh"
    ),
    c("text/x-csrc", "c"), d("text/x-dsrc", "d"), hs("text/x-haskell", "hs"), java("text/x-java", "java"), lhs(
        "text/x-literate-haskell",
        "lhs"
    ),
    moc("text/x-moc", "moc"), p("text/x-pascal", "p"), pas("text/x-pascal", "pas"), gcd("text/x-pcs-gcd", "gcd"), etx(
        "text/x-setext",
        "etx"
    ),
    tcl("text/x-tcl", "tcl"), tex("text/x-tex", "tex"), ltx("text/x-tex", "ltx"), sty("text/x-tex", "sty"), cls(
        "text/x-tex",
        "cls"
    ),
    vcs("text/x-vcalendar", "vcs"), vcf("text/x-vcard", "vcf"), dl("video/dl", "dl"), dif("video/dv", "dif"), dv(
        "video/dv",
        "dv"
    ),
    fli("video/fli", "fli"), m4v("video/m4v", "m4v"), mpeg("video/mpeg", "mpeg"), mpg("video/mpeg", "mpg"), mpe(
        "video/mpeg",
        "mpe"
    ),
    /**
     * VOB's type is upper case and comparison is exact, so "VOB" matches but "vob" gets the empty
     * string from parseTypeMime.
     */
    mp4("video/mp4", "mp4"), VOB("video/mpeg", "VOB"), qt("video/quicktime", "qt"), mov("video/quicktime", "mov"), mxu(
        "video/vnd.mpegurl",
        "mxu"
    ),
    lsf("video/x-la-asf", "lsf"), lsx("video/x-la-asf", "lsx"), mng("video/x-mng", "mng"), asf("video/x-ms-asf", "asf"), asx(
        "video/x-ms-asf",
        "asx"
    ),
    wm("video/x-ms-wm", "wm"), wmv("video/x-ms-wmv", "wmv"), wmx("video/x-ms-wmx", "wmx"), wvx("video/x-ms-wvx", "wvx"), avi(
        "video/x-msvideo",
        "avi"
    ),
    /**
     * sisx is the last constant. Anything added after it is reached last in the scan and is
     * shadowed by any earlier constant with the same type.
     */
    movie("video/x-sgi-movie", "movie"), wrf("video/x-webex", "wrf"), ice("x-conference/x-cooltalk", "ice"), sisx(
        "x-epoc/x-sisx-app",
        "sisx"
    )
}
