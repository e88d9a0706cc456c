/*
 * Holds the app's clock catalog and the shared mutable state that the clock list screens read.
 * populateCatalog rebuilds the per-type preview lists. While doing so it draws one background per
 * clock preview from backgroundPool through takeBackground, which refills the pool from
 * backgrounds whenever it runs dry, so backgrounds must be loaded before populateCatalog runs or
 * the previews receive null. The find methods turn a style name or number back into drawable IDs,
 * colors and fonts, and return a default-constructed object when nothing matches. The remaining
 * helpers start or stop the two foreground services, build the shimmer placeholder, scale bitmaps
 * and launch the Play in-app review flow.
 */
package app.dalletro

import app.model.OnboardingSlide
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.clock.model.ClockDetails
import app.clock.model.ClockPreview
import app.clock.model.DigitalClockWallpaper
import app.clock.model.EdgeClockDetails
import app.clock.model.NeonClockDetails
import app.clock.model.TextClock
import app.clock.model.TextClockDetail
import app.quotes.QuoteStyle
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.google.android.play.core.review.ReviewManagerFactory
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.alwaysonservice.AlwaysOnService
import com.talnoren.analogclock.digitalclock.counterservice.CounterService
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity
import java.util.Locale

/**
 * ClockCatalog — describes every clock style available in this app.
 *
 * ## What lives here
 *  - [clockFaces]         → dial and needle drawable IDs per clock name
 *  - [backgrounds]        → background records used to fill [backgroundPool]
 *  - Per-type item lists  → filled by [populateCatalog]
 *    - [newYearItems]     themed clocks followed by the analog clocks
 *    - [emojiItems]       emoji clock previews
 *    - [edgeItems]        edge style clocks
 *    - [neonItems]        neon style clocks
 *    - [quoteTexts]       quote text clocks
 *    - [clockEmojiItems]  emoji-faced analog clocks
 *    - [digitalItems]     digital clock designs
 *  - [findClockFace]      → resolves a clock name to its drawable resource IDs
 *  - [takeBackground]     → takes a background from the pool for a given occasion
 *
 * ## Background pool mechanics
 *
 * Each call to [takeBackground] **removes** one item from [backgroundPool]
 * (so consecutive clocks get different backgrounds) and hands it to a preview.
 * When the pool is empty it is refilled from [backgrounds].
 */
object ClockCatalog {

    // ── Background data stores ────────────────────────────────────────────────

    var backgrounds = emptyList<BackgroundImageData>()

    var initialBackgrounds = emptyList<BackgroundImageData>()

    /**
     * In-memory pool of available backgrounds. Each [takeBackground] call
     * removes one item so backgrounds are distributed evenly across clocks.
     */
    var backgroundPool = arrayListOf<BackgroundImageData>()

    val unusedList = ArrayList<OnboardingSlide>()

    /** Backgrounds built from the bundled bk1–bk13 drawables. */
    val numberedBackgrounds = listOf(
        R.drawable.bk1, R.drawable.bk2, R.drawable.bk3, R.drawable.bk4, R.drawable.bk5,
        R.drawable.bk6, R.drawable.bk7, R.drawable.bk8, R.drawable.bk9, R.drawable.bk10,
        R.drawable.bk11, R.drawable.bk12, R.drawable.bk13
    ).map {
        // Each bundled drawable ID becomes a record whose first argument is the ID written as a
        // decimal string and whose resourceId is the same ID, so the list holds thirteen records
        // in bk1 to bk13 order.
        BackgroundImageData(it.toString(), resourceId = it)
    } as ArrayList<BackgroundImageData>

    // ── Resolved clock item lists (populated by populateCatalog) ─────────────

    val newYearItems      = arrayListOf<ClockPreview>()
    /**
     * Unlike newYearItems, a val that populateCatalog clears and refills in place, this list and
     * the other vars below are replaced by a fresh ArrayList on each populateCatalog run. Code
     * that kept a reference to an earlier list keeps seeing the old contents, so readers should
     * fetch the property again after a rebuild.
     */
    var emojiItems        = arrayListOf<ClockPreview>()
    /**
     * Holds the eight edge previews named edge1 to edge8, and each of those names has a matching
     * style record in findEdgeStyle.
     */
    var edgeItems         = arrayListOf<ClockPreview>()
    /**
     * Keyed by clockNumber rather than by name, since findDigitalItem scans it for an exact
     * number. After populateCatalog it holds the numbers 0 to 4 and 6 to 30, thirty entries in
     * all.
     */
    var digitalItems      = arrayListOf<DigitalClockWallpaper>()
    /**
     * Holds previews named clock5000 to clock5014. The same names have face entries at the end of
     * clockFaces, so findClockFace can resolve their dial and needle drawables.
     */
    var clockEmojiItems   = arrayListOf<ClockPreview>()
    /**
     * Holds twelve previews, neon1 to neon11 and neon13. findNeonStyle also knows a neon12 record,
     * which has no preview in this list.
     */
    var neonItems         = arrayListOf<ClockPreview>()
    /**
     * Pairs each localized quote string with the textclock1 to textclock4 name that
     * findTextClockStyle resolves. The strings come from context.getString, so the list is only
     * filled once populateCatalog has been given an activity.
     */
    var quoteTexts        = arrayListOf<TextClock>()
    /**
     * Not cleared together with the other lists at the start of populateCatalog, but replaced as a
     * whole at its end, with entries in the same order as quoteTexts.
     */
    var quoteStyles       = arrayListOf<QuoteStyle>()

    // ── Clock face drawable registry ─────────────────────────────────────────

    /**
     * Maps every clock style name to its drawable resource IDs and flags.
     * The flags are changed at runtime by the flag setters below.
     */
    val clockFaces: List<ClockDetails> = listOf(
        ClockDetails("clk_ny_1", R.drawable.clk_new_year_dial_1, R.drawable.clk_new_year_h_1, R.drawable.clk_new_year_m_1, R.drawable.clk_new_year_s_1, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clk_ny_2", R.drawable.clk_new_year_dial_2, R.drawable.clk_new_year_h_2, R.drawable.clk_new_year_m_2, R.drawable.clk_new_year_s_2, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clk_ny_3", R.drawable.clk_new_year_dial_3, R.drawable.clk_new_year_h_3, R.drawable.clk_new_year_m_3, R.drawable.clk_new_year_s_3, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clk_ny_4", R.drawable.clk_new_year_dial_4, R.drawable.clk_new_year_h_4, R.drawable.clk_new_year_m_4, R.drawable.clk_new_year_s_4, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clk_ny_5", R.drawable.clk_new_year_dial_5, R.drawable.clk_new_year_h_5, R.drawable.clk_new_year_m_5, R.drawable.clk_new_year_s_5, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clk_ny_6", R.drawable.clk_new_year_dial_6, R.drawable.clk_new_year_h_6, R.drawable.clk_new_year_m_6, R.drawable.clk_new_year_s_6, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock1", R.drawable.clock1correcteddot, R.drawable.clock1_needle_hour, R.drawable.clock1_needle_minute, R.drawable.clock1_needle_second, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock2", R.drawable.clock2_dialer, R.drawable.clock2_needle_hour, R.drawable.clock2_needle_minute, R.drawable.clock9_needle_second, showDate = false, showSec = false, smoothSeconds = false),
        ClockDetails("clock3", R.drawable.clock3_dialer, R.drawable.clock3_needle_hour, R.drawable.clock3_needle_minute, R.drawable.clock3_needle_second, showDate = false, showSec = true, smoothSeconds = false),
        ClockDetails("clock5", R.drawable.clock5_dialer, R.drawable.clock5_needle_hour, R.drawable.clock5_needle_minute, R.drawable.clock1_needle_second, showDate = true, showSec = false, smoothSeconds = false),
        ClockDetails("clock6", R.drawable.clock6_dialer, R.drawable.clock6_needle_hour, R.drawable.clock6_needle_minute, R.drawable.clock9_needle_second, showDate = false, showSec = false, smoothSeconds = true),
        ClockDetails("clock7", R.drawable.clock7_dialer, R.drawable.clock7_needle_hor, R.drawable.clock7_needle_minute, R.drawable.clock7_needle_second, showDate = false, showSec = true, smoothSeconds = false),
        ClockDetails("clock8", R.drawable.clock8_dialer, R.drawable.clock8_needle_hour, R.drawable.clock8_needle_minute, R.drawable.clock1_needle_second, showDate = false, showSec = false, smoothSeconds = false),
        ClockDetails("clock9", R.drawable.clock9_dialer, R.drawable.clock9_needle_hour, R.drawable.clock9_needle_minute, R.drawable.clock9_needle_second, showDate = false, showSec = true, smoothSeconds = false),
        ClockDetails("clock10", R.drawable.clock10_dialer, R.drawable.clock10_needle_hour, R.drawable.clock10_needle_minute, R.drawable.clock10_needle_second, showDate = false, showSec = true, smoothSeconds = false),
        ClockDetails("clock11", R.drawable.clock11_dialer, R.drawable.clock11_needle_hour, R.drawable.clock11_needle_minute, R.drawable.clock11_needle_second, showDate = false, showSec = true, smoothSeconds = false),
        ClockDetails("clock12", R.drawable.clock12_dailer, R.drawable.clock12_needle_hour, R.drawable.clock12_needle_minute, R.drawable.clock1_needle_second, showDate = false, showSec = false, smoothSeconds = false),
        ClockDetails("clock13", R.drawable.clock_13, R.drawable.hourhandtest, R.drawable.minhandtest, R.drawable.seconds_arrow_clock_13, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock14", R.drawable.clock_14, R.drawable.hourhandtest, R.drawable.minhandtest, R.drawable.seconds_arrow_clock_14, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock15", R.drawable.clock_15, R.drawable.hourhandtest, R.drawable.minhandtest, R.drawable.seconds_arrow_clock_15, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock16", R.drawable.clock_16, R.drawable.hourhandtest, R.drawable.minhandtest, R.drawable.seconds_arrow_clock_16, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock17", R.drawable.clock_17, R.drawable.hourhandtest, R.drawable.minhandtest, R.drawable.seconds_arrow_clock_17, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock18", R.drawable.clock_18, R.drawable.hourhandtest, R.drawable.minhandtest, R.drawable.seconds_arrow_clock_18, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock19", R.drawable.clock_19, R.drawable.hourhandtest, R.drawable.minhandtest, R.drawable.seconds_arrow_clock_19, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock20", R.drawable.clock_20, R.drawable.hourhandtest, R.drawable.minhandtest, R.drawable.seconds_arrow_clock_20, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock21", R.drawable.clock_21, R.drawable.hourhandtest, R.drawable.minhandtest, R.drawable.seconds_arrow_clock_21, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock22", R.drawable.clock_22, R.drawable.hourhandtest, R.drawable.minhandtest, R.drawable.seconds_arrow_clock_22, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock23", R.drawable.clock_23, R.drawable.hourhandtest, R.drawable.minhandtest, R.drawable.seconds_arrow_clock_23, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock24", R.drawable.clock_24, R.drawable.hourhandtest, R.drawable.minhandtest, R.drawable.seconds_arrow_clock_24, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock25", R.drawable.clock_25, R.drawable.hourhandtest, R.drawable.minhandtest, R.drawable.seconds_arrow_clock_25, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock26", R.drawable.clock_26, R.drawable.hourhandtest, R.drawable.minhandtest, R.drawable.seconds_arrow_clock_26, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock27", R.drawable.clock_27, R.drawable.hourhandtest, R.drawable.minhandtest, R.drawable.seconds_arrow_clock_27, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock28", R.drawable.clock_28, R.drawable.hourhandtest, R.drawable.minhandtest, R.drawable.seconds_arrow_clock_20, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock29", R.drawable.clock_29, R.drawable.clock_29__needle_hour, R.drawable.clock_29_needle_min, R.drawable.clock_29__needle_sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock30", R.drawable.clock_30, R.drawable.clock_30__needle_hour, R.drawable.clock_30__needle_min, R.drawable.clock_30__needle_sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock31", R.drawable.clock_31, R.drawable.clock_31_needle_hour, R.drawable.clock_31___needle_min, R.drawable.clock_31_needle_sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock32", R.drawable.clock_32, R.drawable.clock_32_hour_needle, R.drawable.clock_32_min_needle, R.drawable.clock_32_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock33", R.drawable.clock_33, R.drawable.clock_33_hour_needle, R.drawable.clock_33_min__needle, R.drawable.clock_33_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock34", R.drawable.clock_34, R.drawable.clock_34_hour_needle, R.drawable.clock_34_min__needle, R.drawable.clock_34_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock35", R.drawable.clock_35, R.drawable.clock_35_hour__needle, R.drawable.clock_35_min_needle, R.drawable.clock_35_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock36", R.drawable.clock__36, R.drawable.clock_36_hour_needle, R.drawable.clock_36_min_needle, R.drawable.clock__36_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock37", R.drawable.clock_37, R.drawable.clock_37_hoiur_needle, R.drawable.clock_37_min_needle, R.drawable.clock_37_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock38", R.drawable.clock_38, R.drawable.clock_38_hr_needle, R.drawable.clock_38_min_needle, R.drawable.clock_38_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock39", R.drawable.clock_39, R.drawable.clock_39_hr__needle, R.drawable.clock_39_min_needle, R.drawable.clock_39_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock40", R.drawable.clock_40, R.drawable.clock_40_hr_needle, R.drawable.clock_40min_needle, R.drawable.clock_40_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock41", R.drawable.clock_41, R.drawable.clock_41_hr_needle, R.drawable.clock_41_min_needle, R.drawable.clock_41_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock42", R.drawable.clock_42, R.drawable.clock_42_hr_needle, R.drawable.clock_42_min_needle, R.drawable.clock_42_sec__needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock43", R.drawable.clock_43, R.drawable.clock_43_hr_needle, R.drawable.clock_43_min_needle, R.drawable.clock_43_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock44", R.drawable.clock_44, R.drawable.clock_44_hr_needle, R.drawable.clock_44_min_needle, R.drawable.clock_44_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock45", R.drawable.clock_45, R.drawable.clock_45_hr_needle, R.drawable.clock_45_min_needle, R.drawable.clock45_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock46", R.drawable.clock_46, R.drawable.clock_46_hr_needle, R.drawable.clock_46_min_needle, R.drawable.clock_46_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock47", R.drawable.clock_47, R.drawable.clock_47_hr_needle, R.drawable.clock_47_min_needle, R.drawable.clock_47sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock48", R.drawable.clock_48, R.drawable.clock_48_hr_needle, R.drawable.clock_48_min_needle, R.drawable.clock_48sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock49", R.drawable.clock_49, R.drawable.clock_49_hr_needle, R.drawable.clock_49_min_needle, R.drawable.clock_49_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock50", R.drawable.clock_50, R.drawable.clock_50_hr_needle, R.drawable.clock_50_min_needle, R.drawable.clock_50_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock51", R.drawable.clock_51, R.drawable.clock_51_hr_needle, R.drawable.clock_51_min_needle, R.drawable.clock_51_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock52", R.drawable.clock_52, R.drawable.clock_52_hr_needle, R.drawable.clock_52_min_needle, R.drawable.clock_52__sec__needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock53", R.drawable.clock_53, R.drawable.clock_53hr_needle, R.drawable.clock_53_min_needle, R.drawable.clock_53_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock54", R.drawable.clock_54, R.drawable.clock_54hhr_needle, R.drawable.clock_54min_needle, R.drawable.clock_54sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock55", R.drawable.clock_55, R.drawable.clock_55_hr__needle, R.drawable.clock_55_min_needle, R.drawable.clock_55_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock56", R.drawable.clock_56, R.drawable.clock_56hhr_needle, R.drawable.clock_56_min_needle, R.drawable.clock_56_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock57", R.drawable.clock_57, R.drawable.clock_57hr_needle, R.drawable.clock_57_min_needle, R.drawable.clock_57_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock58", R.drawable.clock_58, R.drawable.clock_58_hr_needle, R.drawable.clock_58min_needle, R.drawable.clock_58_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock60", R.drawable.clock_60, R.drawable.clock_60_hr__needle, R.drawable.clock_60min_needle, R.drawable.clock_60_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock61", R.drawable.clock_61, R.drawable.clock_61_hr_needle, R.drawable.clock_61_min_needle, R.drawable.clock_61sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock62", R.drawable.clock_62, R.drawable.clock_62_hr_needle, R.drawable.clock_62_min_needle, R.drawable.clock_62sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock63", R.drawable.clock_63, R.drawable.clock_63_hrneedle, R.drawable.clock_63_mimnneedle, R.drawable.clock_63_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock64", R.drawable.clock_64, R.drawable.clock_64_hr_needle, R.drawable.clock_64_min_needle, R.drawable.clock_64_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock65", R.drawable.clock_65, R.drawable.clock_65hr_needle, R.drawable.clock_65_min_needle, R.drawable.clock_65_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock66", R.drawable.clock_66, R.drawable.clock_66_hr_needle, R.drawable.clock_66_min_needle, R.drawable.clock_66_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock67", R.drawable.clock_67, R.drawable.clock_67_hr_needle, R.drawable.clock_67min_needle, R.drawable.clock_67sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock68", R.drawable.clock_68, R.drawable.clock_68hr_needle, R.drawable.clock_68min_needle, R.drawable.clock_68sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock69", R.drawable.clock_69, R.drawable.clock_69_hrneedle, R.drawable.clock_69_min_needle, R.drawable.clock_69_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock70", R.drawable.clock_70, R.drawable.clock_70hr_needle, R.drawable.clock_70_min_needle, R.drawable.clock_70_secneedle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock71", R.drawable.clock_71, R.drawable.clock_71_hr_needle, R.drawable.clock_71_min_needle, R.drawable.clock_71_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock72", R.drawable.clock_72, R.drawable.clock_72_hr_needle, R.drawable.clock_72min_needle, R.drawable.clock_72_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock73", R.drawable.clock_73, R.drawable.clock_73_hr_needle, R.drawable.clock_73_min_needle, R.drawable.clock_73_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock74", R.drawable.clock_74, R.drawable.clock_74_hr_needle, R.drawable.clock_74_min_needle, R.drawable.clock_74_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock75", R.drawable.clock_75, R.drawable.clock_75_hr_needle, R.drawable.clock_75_min_needle, R.drawable.clock_75_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock76", R.drawable.clock_76, R.drawable.clock_76hr_needle, R.drawable.clock_76_min_needle, R.drawable.clock_76_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock77", R.drawable.clock_77, R.drawable.clock_77_hr_needle, R.drawable.clock_77_min_needle, R.drawable.clock_77_secneedle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock78", R.drawable.clock_78, R.drawable.clock_78hr_needle, R.drawable.clock_78_min_needle, R.drawable.clock_78_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock79", R.drawable.clock_79, R.drawable.clock_79_hr_needle, R.drawable.clock_79_min_needle, R.drawable.clock_79sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock80", R.drawable.clock_80, R.drawable.clock_80hr_needle, R.drawable.clock_80min_needle, R.drawable.clock_80sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock81", R.drawable.clock_81, R.drawable.clock_81_hr_needle, R.drawable.clock_81_min_needle, R.drawable.clock_81_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock82", R.drawable.clock_82, R.drawable.clock_82_hr_needle, R.drawable.clock_82min_needle, R.drawable.clock_82_sec_needle, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock83", R.drawable.clock83, R.drawable.clovk83hr, R.drawable.clock_83min, R.drawable.clock_83sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock84", R.drawable.clock_84, R.drawable.clock_84hr, R.drawable.clock_84min, R.drawable.clock_84sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock85", R.drawable.clock_85, R.drawable.clock_85hr, R.drawable.clock_85_min, R.drawable.clock_85_sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock86", R.drawable.clock_86, R.drawable.clock_86hr, R.drawable.clock86_min, R.drawable.clock_86sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock87", R.drawable.clock_87, R.drawable.clock_87hr, R.drawable.clock_87min, R.drawable.clock_87sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock88", R.drawable.clock_88, R.drawable.clock_88hr, R.drawable.clock_88min, R.drawable.clock88_sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock89", R.drawable.clock_89, R.drawable.clock_89hr, R.drawable.clock_89min, R.drawable.clock_89sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock90", R.drawable.clock_90, R.drawable.clock_90hr, R.drawable.clock_90min, R.drawable.clock_90sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock91", R.drawable.cloock91, R.drawable.cock91_hr, R.drawable.clock91min, R.drawable.clock91sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock92", R.drawable.clock92, R.drawable.clock92hr, R.drawable.clock92min, R.drawable.clock92sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock93", R.drawable.clock_93, R.drawable.clock_93_hr, R.drawable.clock_93_min, R.drawable.clock_93sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock94", R.drawable.clock_94, R.drawable.clock_94hr, R.drawable.clock_94min, R.drawable.clock_94sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock95", R.drawable.clock_95, R.drawable.clock_95_hr, R.drawable.clock_95__min, R.drawable.clock_95_sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock97", R.drawable.clock_97, R.drawable.clock_97_hr, R.drawable.clock_97min, R.drawable.clock_97sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock98", R.drawable.clock_98, R.drawable.clock_98_hr, R.drawable.clock_98min, R.drawable.clock_98sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock99", R.drawable.clock_99, R.drawable.clock99hr, R.drawable.clock_99min, R.drawable.clock_99sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock100", R.drawable.clock_100, R.drawable.clock_100_hr, R.drawable.clock_100_min, R.drawable.clock_100sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock101", R.drawable.clock101, R.drawable.clcok101hr, R.drawable.clcok101min, R.drawable.clock_101sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock102", R.drawable.clcok102, R.drawable.clcok102hr, R.drawable.clock102min, R.drawable.clock102sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock103", R.drawable.clock_103, R.drawable.clock_103hr, R.drawable.clock_103min, R.drawable.clock_103_swc, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock104", R.drawable.clock_104, R.drawable.clock_104hr, R.drawable.clock_104min, R.drawable.clock_104sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock105", R.drawable.clock_105, R.drawable.clock_105hr, R.drawable.clock_105min, R.drawable.clock_105_sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock106", R.drawable.clock_106, R.drawable.clock_106hr, R.drawable.clock_106_min, R.drawable.clock_106se, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock107", R.drawable.clock_107, R.drawable.clock_107hr, R.drawable.clock_107min, R.drawable.clock_107sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock108", R.drawable.clock_108, R.drawable.clock_108h, R.drawable.clock_108min, R.drawable.clock_108sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock109", R.drawable.clock_109, R.drawable.clock_109hr, R.drawable.clock_109mi, R.drawable.clock_109sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock110", R.drawable.clcok110, R.drawable.clock_110hr, R.drawable.clock_110min, R.drawable.clock_110s, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock111", R.drawable.clokc111, R.drawable.clock_111hr, R.drawable.clock_111min, R.drawable.clock_111_se, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock112", R.drawable.dealiclok1, R.drawable.dewali1hr, R.drawable.dewalinedle1min, R.drawable.dewali1sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock113", R.drawable.dewaliclock2, R.drawable.dewali2hr, R.drawable.dewali2min, R.drawable.dewali2sec_1, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock114", R.drawable.dewaliclcok3, R.drawable.dewali3hr, R.drawable.dewali3min, R.drawable.dewali3sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock115", R.drawable.dewali4, R.drawable.dewali4hr, R.drawable.dewali4min, R.drawable.dewali4sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock116", R.drawable.dewalicclcok5, R.drawable.dewali5hr, R.drawable.dewali5min, R.drawable.dewlai5sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock117", R.drawable.dewaliclcok6, R.drawable.dewwali6hr, R.drawable.dewali6min, R.drawable.deweali6sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock5000", R.drawable.es1face, R.drawable.eshr, R.drawable.es1min, R.drawable.es1sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock5001", R.drawable.es2face, R.drawable.eshr, R.drawable.es1min, R.drawable.es1sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock5002", R.drawable.es3face, R.drawable.eshr, R.drawable.es1min, R.drawable.es1sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock5003", R.drawable.es4face, R.drawable.eshr, R.drawable.es1min, R.drawable.es1sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock5004", R.drawable.es5face, R.drawable.eshr, R.drawable.es1min, R.drawable.es1sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock5005", R.drawable.es6, R.drawable.eshr, R.drawable.es1min, R.drawable.es1sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock5006", R.drawable.es7, R.drawable.eshr, R.drawable.es1min, R.drawable.es1sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock5007", R.drawable.es8, R.drawable.eshr, R.drawable.es1min, R.drawable.es1sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock5008", R.drawable.es9, R.drawable.eshr, R.drawable.es1min, R.drawable.es1sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock5009", R.drawable.es10, R.drawable.eshr, R.drawable.es1min, R.drawable.es1sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock5010", R.drawable.es11, R.drawable.eshr, R.drawable.es1min, R.drawable.es1sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock5011", R.drawable.es12, R.drawable.eshr, R.drawable.es1min, R.drawable.es1sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock5012", R.drawable.es13, R.drawable.eshr, R.drawable.es1min, R.drawable.es1sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock5013", R.drawable.es14, R.drawable.eshr, R.drawable.es1min, R.drawable.es1sec, showDate = false, showSec = true, smoothSeconds = true),
        ClockDetails("clock5014", R.drawable.es15, R.drawable.eshr, R.drawable.es1min, R.drawable.es15sec, showDate = false, showSec = true, smoothSeconds = true),
    )

    /** Looks up a clock's drawable resource IDs and flags by style name. */
    fun findClockFace(name: String): ClockDetails {
        // Starts from a default ClockDetails, so callers always get a non-null object. An unknown
        // name yields that default instead of an exception, and a caller can only tell the two
        // cases apart by inspecting the returned fields.
        var clockDetail = ClockDetails()
        for (item in clockFaces) {
            // The comparison ignores case, so CLOCK5 and clock5 resolve to the same entry. The
            // loop does not stop at a match: every lookup walks all of clockFaces, and if two
            // entries ever shared a name, the one later in the list would win.
            if (item.modelName.equals(name, ignoreCase = true)) {
                clockDetail = item
            }
        }
        // Returns the live element of clockFaces, not a copy. Changes made by the flag setters
        // below are visible through it, and a caller that edits the returned object changes what
        // later lookups return.
        return clockDetail
    }

    // ── Background pool helpers ───────────────────────────────────────────────

    /**
     * Takes a random background from [backgroundPool] and removes it.
     *
     * Backgrounds whose occasion matches [theme] (none for a null theme) are
     * preferred; if none match, any background left in the pool is used.
     * An empty pool is first refilled from [backgrounds].
     */
    fun takeBackground(theme: Occasion?): BackgroundImageData? {
        // Refill the pool from the full background list once it is empty.
        if (backgroundPool.isEmpty()) {
            // A new ArrayList is built from backgrounds instead of refilling the old pool object,
            // so the removals below never touch backgrounds itself. The refill happens only when
            // the pool is already empty at the start of a call. With 50 backgrounds, the 50 calls
            // after a refill each receive a different record, and repeats begin with the next
            // refill.
            backgroundPool = arrayListOf<BackgroundImageData>().apply { addAll(backgrounds) }
        }

        // ── Select backgrounds matching the requested occasion ──────────────────
        val themedBackgrounds = ArrayList<BackgroundImageData>()
        // A null theme asks for an untagged background, not for any background. The fallback
        // branch further down is what still lets such a call receive a tagged record once no
        // untagged one remains.
        if (theme == null) {
            // Non-themed clocks only use backgrounds with no occasion tag.
            for (i in backgroundPool) {
                // Records whose event is null count as untagged. For example, in a pool of three
                // records tagged null, null and NewYear, a null-theme call picks one of the first
                // two through the first branch of the when below.
                if (i.event == null) {
                    // Only references are collected here; the chosen record is removed from
                    // backgroundPool itself further down, and this temporary list is discarded
                    // when the call returns.
                    themedBackgrounds.add(i)
                }
            }
        } else {
            // Themed clocks use only backgrounds matching that occasion.
            for (i in backgroundPool) {
                // Uses identity (===) rather than equals, so a record matches only when its event
                // refers to the same Occasion instance that was passed in, such as
                // Occasion.NewYear.
                if (i.event === theme) {
                    // Several records may carry the same occasion, and all of them go into the
                    // candidate list so that the random pick below can choose among them.
                    themedBackgrounds.add(i)
                }
            }
        }

        // The when takes the first case that applies: a matching record, then any record left in
        // the pool, then null. For example, with a pool of two NewYear records and a null theme,
        // nothing matches, so one of the NewYear records is returned by the second branch.
        return when {
            // random() throws NoSuchElementException on an empty collection, which is why each
            // random pick sits behind an isNotEmpty check.
            themedBackgrounds.isNotEmpty() -> {
                // Pick a random matching background and remove it from the pool.
                val item = themedBackgrounds.random()
                // remove deletes the first pool element that equals the chosen record. The pool
                // shrinks by one, so the next call draws from what is left; this removal is what
                // spreads different records across consecutive previews.
                backgroundPool.remove(item)
                // The caller receives the record itself, and the same object may come out again
                // after a later refill, because the refill copies references from backgrounds.
                item
            }
            // Reached when nothing matches the requested occasion. Because the refill above runs
            // first, the pool can only be empty here if backgrounds was empty at refill time.
            backgroundPool.isNotEmpty() -> {
                // No matching backgrounds left — pick a random one from the pool.
                val item = backgroundPool.random()
                // Same removal as in the first branch, so a tagged record handed to an untagged
                // caller is also consumed and will not reach a themed clock until the next refill.
                backgroundPool.remove(item)
                // The else branch below returns null only when backgrounds itself is empty, since
                // any non-empty backgrounds list would have refilled the pool at the top of the
                // call.
                item
            }
            else -> null     // Pool is completely empty.
        }
    }

    /**
     * Convenience overload — gets the next background regardless of occasion.
     * Used by non-themed clock types (analog, digital, neon, etc.).
     */
    fun takeAnyBackground(ClockCatalog: ClockCatalog): BackgroundImageData? {
        // Delegates with a null theme, so the result is an untagged background while one is left
        // in the pool and otherwise any remaining record. Each call still removes one record from
        // backgroundPool.
        return takeBackground(null)
    }

    // ── Misc UI helpers ───────────────────────────────────────────────────────

    /** Converts a byte count to megabytes, rounded to two decimals. */
    fun bytesToMegabytes(bytes: Int): Double {
        // A NumberFormatException from the parse below is caught and turned into 0.0, so callers
        // cannot tell a failed conversion from zero bytes.
        try {
            Log.d("NumberReceivedByMethod", "bytesToMegabytes: $bytes")
            // 1048576 is 1024 × 1024, so the result is in binary megabytes. For example, 5242880
            // bytes gives exactly 5.0, and 1500000 bytes gives about 1.4305.
            val megabytes = bytes.toDouble() / 1048576
            Log.d("NumberReceivedByMethod1", "bytesToMegabytes: $megabytes")
            val formatted = String.format(Locale.US, "%.2f", megabytes)
            return formatted.toDouble()
        } catch (e: NumberFormatException) {
            // The stack trace is printed and the method returns 0.0 instead of passing the
            // exception on to the caller.
            e.printStackTrace()
            return 0.0
        }
    }

    /** Creates a shimmer drawable with the app's shimmer settings. */
    fun createShimmer(): ShimmerDrawable {
        // Builds an alpha highlight shimmer. The view is drawn at a base alpha of 0.97 while a
        // highlight at 0.9 sweeps from left to right over 800 ms, and setAutoStart starts the
        // animation without a separate start call.
        val builder = Shimmer.AlphaHighlightBuilder()
            .setDuration(800L)
            .setBaseAlpha(0.97f)
            .setHighlightAlpha(0.9f)
            .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
            .setAutoStart(true)
        // A new drawable is built on each call, so each placeholder animates on its own.
        // glideOptions calls this every time it is invoked, which gives each Glide request its own
        // shimmer.
        val shimmer = ShimmerDrawable()
        // The built Shimmer configuration is applied to the drawable before it is returned, so the
        // drawable is ready to use as a placeholder as soon as the caller gets it.
        shimmer.setShimmer(builder.build())
        return shimmer
    }

    /** Glide options for clock and background previews: the shimmer shows until the image loads. */
    fun glideOptions(): RequestOptions = RequestOptions().placeholder(createShimmer())

    /** Returns true if a service of [serviceClass] is currently running. */
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        // getRunningServices is a deprecated ActivityManager call. Since Android 8.0 it still
        // reports the calling app's own services, which is what the CounterService and
        // AlwaysOnService checks below rely on.
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for every running service the call will report, so a match is never
        // missed because of a result limit.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            // Matches by fully qualified class name, so a service with the same simple name in
            // another package does not count. The loop returns on the first match.
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        // Also reached when the reported list is empty, so an empty list simply reads as not
        // running.
        return false
    }

    /** Returns true if a ticking-clock sound resource exists in res/raw. */
    fun hasTickingSound(context: Context): Boolean {
        val resources = context.resources
        // getIdentifier looks the resource up by name at runtime and returns 0 when no raw
        // resource named tickingclocksound exists in this package. The answer therefore depends on
        // the resources packaged in the build rather than on a compile-time R field.
        val raw = resources.getIdentifier("tickingclocksound", "raw", context.packageName)
        return raw != 0
    }

    /** Scales a bitmap to the screen width and the screen height plus 170 pixels. */
    fun scaleToScreen(bitmap: Bitmap, context: Context): Bitmap {
        // A fresh DisplayMetrics is filled from the window manager's default display, so the size
        // reflects the display at the moment of the call.
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Width is the reported display width in pixels, with no extra padding, unlike the height
        // below.
        val width = displayMetrics.widthPixels
        // The height is padded by a fixed 170 pixels beyond the reported display height: a 1080 ×
        // 2340 report gives a 1080 × 2510 bitmap. The source aspect ratio is not kept, so a 500 ×
        // 500 bitmap is stretched to those exact dimensions.
        val height = displayMetrics.heightPixels + 170
        // These log lines record the width and the unpadded height, not the padded height passed
        // to createScaledBitmap.
        Log.i("oreinttation", " portarit wdith=$width")
        Log.i("oreinttation", " portarit height=" + displayMetrics.heightPixels)
        // Passing false for filter selects nearest-neighbour sampling instead of bilinear
        // filtering, which can look blocky when the bitmap is enlarged.
        return Bitmap.createScaledBitmap(bitmap, width, height, false)
    }

    /**
     * Starts CounterService as a foreground service, stopping a running instance first. Under the
     * platform rules for startForegroundService, the service must call startForeground shortly
     * after it starts, or the system raises an error against the app.
     */
    fun restartCounterService(context: Context) {
        if (!isServiceRunning(context, CounterService::class.java)) {
            // When the service is not running, a single foreground start is enough; ContextCompat
            // picks the matching start call for the device's API level.
            ContextCompat.startForegroundService(context, Intent(context, CounterService::class.java))
        } else {
            // The stop request is issued before the new start, so the running instance is told to
            // end before a fresh start intent is sent.
            context.stopService(Intent(context, CounterService::class.java))
            ContextCompat.startForegroundService(context, Intent(context, CounterService::class.java))
        }
    }

    /**
     * Applies the same stop-then-start pattern as restartCounterService to AlwaysOnService. When
     * the service is not running, the call simply starts it.
     */
    fun restartAlwaysOnService(context: Context) {
        if (!isServiceRunning(context, AlwaysOnService::class.java)) {
            // Uses ContextCompat.startForegroundService, so the same rule applies: AlwaysOnService
            // must promote itself to the foreground soon after this start.
            ContextCompat.startForegroundService(context, Intent(context, AlwaysOnService::class.java))
        } else {
            // Stopping first means the service instance that receives the new start is not the one
            // that was running before the call.
            context.stopService(Intent(context, AlwaysOnService::class.java))
            ContextCompat.startForegroundService(context, Intent(context, AlwaysOnService::class.java))
        }
    }

    /**
     * Stops AlwaysOnService only when isServiceRunning reports it; if it is not running, the
     * method does nothing.
     */
    fun hideAlwaysOn(context: Context) {
        if (isServiceRunning(context, AlwaysOnService::class.java)) {
            context.stopService(Intent(context, AlwaysOnService::class.java))
        }
    }

    /**
     * Stops CounterService only when it is reported as running, so calling this repeatedly or on a
     * stopped service has no effect.
     */
    fun stopCounterService(context: Context) {
        if (isServiceRunning(context, CounterService::class.java)) {
            context.stopService(Intent(context, CounterService::class.java))
        }
    }

    /** Mutates any [ClockDetails] entry's [showDate] flag in the live clockFaces list. */
    fun setSmoothSecondsFlag(name: String, flag: Boolean) {
        // Updates every entry whose modelName equals name, ignoring case, in place. clockFaces
        // holds the same objects that findClockFace returns, so later lookups and any caller still
        // holding an earlier result see the new value. clockFaces is rebuilt from its literals in
        // each new process, so the value reverts unless it is set again.
        for (face in clockFaces) {
            if (face.modelName.equals(name, ignoreCase = true)) {
                face.showDate = flag
                // Logs the value that was just written, once for each matching entry.
                Log.i("smoothsecinds", "update" + face.showDate)
            }
        }
    }

    /**
     * Uses the same in-place, case-insensitive update as the other setters and writes the flag to
     * showSec of each matching entry. An unknown name changes nothing and reports nothing.
     */
    fun setSecondsHandFlag(name: String, flag: Boolean) {
        for (face in clockFaces) {
            if (face.modelName.equals(name, ignoreCase = true)) {
                face.showSec = flag
            }
        }
    }

    /**
     * Writes smoothSeconds on each matching entry. Like the other setters it has no effect for a
     * name that is missing from clockFaces, such as an edge or neon name.
     */
    fun setSmoothSecondsEnabled(name: String, enabled: Boolean) {
        for (detail in clockFaces) {
            if (detail.modelName.equals(name, ignoreCase = true)) {
                detail.smoothSeconds = enabled
                // Logs the new value once for each matching entry, so a name that matches nothing
                // produces no log line.
                Log.i("smoothsecinds", "update" + detail.smoothSeconds)
            }
        }
    }

    // ── Item lookups ──────────────────────────────────────────────────────────

    fun findNewYearItem(latestName: String): ClockPreview {
        // Searches newYearItems, which after populateCatalog holds the themed previews first and
        // then all the analog previews, so analog names such as clock7 resolve here too. Before
        // populateCatalog runs, or for an unknown name, the result is an empty ClockPreview.
        var clockPreviews = ClockPreview()
        for (item in newYearItems) {
            // Case-insensitive, and the last match wins because the loop never breaks.
            if (item.name.equals(latestName, ignoreCase = true)) {
                clockPreviews = item
            }
        }
        return clockPreviews
    }

    /**
     * Looks up the clock5000 to clock5014 previews. The result carries the background taken during
     * populateCatalog, so repeated lookups return the same background until the lists are rebuilt.
     */
    fun findClockEmojiItem(name: String): ClockPreview {
        var clockPreviews = ClockPreview()
        for (item in clockEmojiItems) {
            // Case-insensitive with no early exit, like the other lookups. An empty or unknown
            // name falls through to the default ClockPreview.
            if (item.name.equals(name, ignoreCase = true)) {
                clockPreviews = item
            }
        }
        return clockPreviews
    }

    /**
     * Returns the style record for an edge clock name; the names match the edge1 to edge8 previews
     * in edgeItems. An unmatched name yields a default EdgeClockDetails.
     */
    fun findEdgeStyle(latestName: String): EdgeClockDetails {
        var edgeClockDetails = EdgeClockDetails()
        // The eight records, including each Color.parseColor, are built again on every call. The
        // returned object is therefore new each time, and changes a caller makes to it do not
        // carry over to the next lookup. The arguments are positional; edge7 is the only entry
        // that passes whiteborderedrecangle_edge in the three positions where the other entries
        // pass 0.
        val list = arrayListOf(
            EdgeClockDetails("edge1", 2, Color.parseColor("#00A2B5"), 0, 0, 18f, R.font.nexablack,
                Color.parseColor("#FF9F00"), 0, 0, 9f, R.font.nexablack, 9f, R.font.nexablack,
                Color.parseColor("#C94040"), 0, 0),
            EdgeClockDetails("edge2", 2, Color.parseColor("#FFC000"), 0, 0, 18f, R.font.novacut,
                Color.parseColor("#40C95E"), 0, 0, 7f, R.font.novacut, 7f, R.font.novacut,
                Color.parseColor("#3E75E0"), 0, 0),
            EdgeClockDetails("edge3", 2, Color.parseColor("#1AC79D"), 0, 0, 18f, R.font.noticiatextregular,
                Color.parseColor("#1AC79D"), 0, 0, 13f, R.font.noticiatextregular, 8f, R.font.noticiatextregular,
                Color.parseColor("#ED5DA2"), 0, 0),
            EdgeClockDetails("edge4", 2, Color.parseColor("#7360E8"), 0, 0, 33f, R.font.nigarasolid,
                Color.parseColor("#7360E8"), 0, 0, 14f, R.font.nigarasolid, 10f, R.font.nigarasolid,
                Color.parseColor("#7360E8"), 0, 0),
            EdgeClockDetails("edge5", 2, Color.parseColor("#0057FF"), 0, 0, 18f, R.font.noricanregular,
                Color.parseColor("#0057FF"), 0, 0, 13f, R.font.noricanregular, 8f, R.font.noricanregular,
                Color.parseColor("#FFC000"), 0, 0),
            EdgeClockDetails("edge6", 2, Color.parseColor("#23A13F"), 0, 0, 13f, R.font.nosiferregular,
                Color.parseColor("#23A13F"), 0, 0, 8f, R.font.nosiferregular, 8f, R.font.nosiferregular,
                Color.parseColor("#662D91"), 0, 0),
            EdgeClockDetails("edge7", 2, Color.parseColor("#FFFFFF"), 0, R.drawable.whiteborderedrecangle_edge, 14f, R.font.nosiferregular,
                Color.parseColor("#FFFFFF"), 0, R.drawable.whiteborderedrecangle_edge, 6f, R.font.nosiferregular, 6f, R.font.nosiferregular,
                Color.parseColor("#FFFFFF"), 0, R.drawable.whiteborderedrecangle_edge),
            EdgeClockDetails("edge8", 2, Color.RED, 0, 0, 18f, R.font.noticiatextregular,
                Color.BLUE, 0, 0, 13f, R.font.noticiatextregular, 8f, R.font.noticiatextregular,
                Color.BLUE, 0, 0),
        )
        // Case-insensitive, and the last match wins. The names in the list are distinct, so at
        // most one record matches.
        for (item in list) {
            if (item.name.equals(latestName, ignoreCase = true)) {
                edgeClockDetails = item
            }
        }
        // Returns either the matching record or the default object created at the start, never
        // null.
        return edgeClockDetails
    }

    /**
     * Resolves neon1 to neon13 to a neon style record. Like findEdgeStyle it builds the records
     * fresh on each call, and an unknown name returns a default NeonClockDetails.
     */
    fun findNeonStyle(latestName: String): NeonClockDetails {
        var neonClockDetails = NeonClockDetails()
        // Entries are added inside apply, so the list is filled in place before the lookup loop.
        // The first five list arguments of each entry have one element for neon1 to neon7, two for
        // neon8, neon9, neon11 and neon12, and five for neon10 and neon13.
        val list = arrayListOf<NeonClockDetails>().apply {
            // neon1 and neon2 differ only in their accent color, #CC6E9B against #0085FF. Both use
            // #FFE1F0 where the later entries use black.
            add(NeonClockDetails("neon1", 50f, Color.BLACK, R.font.poppins, 50,
                arrayListOf(Color.parseColor("#CC6E9B")),
                arrayListOf(50f),
                arrayListOf("circle"),
                arrayListOf(Color.parseColor("#CC6E9B")),
                arrayListOf(Color.parseColor("#FFE1F0")),
                arrayListOf(false),
                Color.parseColor("#CC6E9B"), "circle", Color.parseColor("#CC6E9B"),
                Color.parseColor("#FFE1F0"), 500f, false, Color.parseColor("#28103C"),
                Color.parseColor("#28103C"), Color.parseColor("#28103C"),
                Color.parseColor("#CC6E9B"), true, Color.BLACK,
                R.font.redrose, "dd-MMM-yyyy", true, Color.BLACK))
            add(NeonClockDetails("neon2", 50f, Color.BLACK, R.font.poppins, 50,
                arrayListOf(Color.parseColor("#0085FF")),
                arrayListOf(50f),
                arrayListOf("circle"),
                arrayListOf(Color.parseColor("#0085FF")),
                arrayListOf(Color.parseColor("#FFE1F0")),
                arrayListOf(false),
                Color.parseColor("#0085FF"), "circle", Color.parseColor("#0085FF"),
                Color.parseColor("#FFE1F0"), 500f, false, Color.parseColor("#28103C"),
                Color.parseColor("#28103C"), Color.parseColor("#28103C"),
                Color.parseColor("#0085FF"), true, Color.BLACK,
                R.font.redrose, "dd-MMM-yyyy", true, Color.BLACK))
            // neon3 uses #FFC000 as its accent and replaces the #FFE1F0 entries of neon1 and neon2
            // with #000000.
            add(NeonClockDetails("neon3", 50f, Color.BLACK, R.font.poppins, 50,
                arrayListOf(Color.parseColor("#FFC000")),
                arrayListOf(50f),
                arrayListOf("circle"),
                arrayListOf(Color.parseColor("#FFC000")),
                arrayListOf(Color.parseColor("#000000")),
                arrayListOf(false),
                Color.parseColor("#FFC000"), "circle", Color.parseColor("#FFC000"),
                Color.parseColor("#000000"), 500f, false, Color.parseColor("#28103C"),
                Color.parseColor("#28103C"), Color.parseColor("#28103C"),
                Color.parseColor("#FFC000"), true, Color.BLACK,
                R.font.redrose, "dd-MMM-yyyy", true, Color.BLACK))
            // neon4 repeats neon3's colors but with 60f instead of 50f as its first float, and
            // with true in both boolean positions where neon3 has false.
            add(NeonClockDetails("neon4", 60f, Color.BLACK, R.font.poppins, 50,
                arrayListOf(Color.parseColor("#FFC000")),
                arrayListOf(50f),
                arrayListOf("circle"),
                arrayListOf(Color.parseColor("#FFC000")),
                arrayListOf(Color.parseColor("#000000")),
                arrayListOf(true),
                Color.parseColor("#FFC000"), "circle", Color.parseColor("#FFC000"),
                Color.parseColor("#000000"), 500f, true, Color.parseColor("#28103C"),
                Color.parseColor("#28103C"), Color.parseColor("#28103C"),
                Color.parseColor("#FFC000"), true, Color.BLACK,
                R.font.redrose, "dd-MMM-yyyy", true, Color.BLACK))
            // neon5's second argument is white, and the group of four colors after its 500f float
            // is white too, where neon1 to neon4 use black and #28103C.
            add(NeonClockDetails("neon5", 60f, Color.parseColor("#FFFFFF"), R.font.poppins, 50,
                arrayListOf(Color.parseColor("#7F43FF")),
                arrayListOf(50f),
                arrayListOf("circle"),
                arrayListOf(Color.parseColor("#7F43FF")),
                arrayListOf(Color.parseColor("#000000")),
                arrayListOf(false),
                Color.parseColor("#7F43FF"), "circle", Color.parseColor("#7F43FF"),
                Color.parseColor("#000000"), 500f, false, Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFFFFF"), true, Color.parseColor("#FFFFFF"),
                R.font.redrose, "dd-MMM-yyyy", true, Color.BLACK))
            // neon6 uses #28103C for its list colors but keeps #FFC000 as the first color after
            // the lists, and it passes true after 500f.
            add(NeonClockDetails("neon6", 60f, Color.BLACK, R.font.poppins, 50,
                arrayListOf(Color.parseColor("#28103C")),
                arrayListOf(50f),
                arrayListOf("circle"),
                arrayListOf(Color.parseColor("#28103C")),
                arrayListOf(Color.parseColor("#000000")),
                arrayListOf(false),
                Color.parseColor("#FFC000"), "circle", Color.parseColor("#28103C"),
                Color.parseColor("#000000"), 500f, true, Color.parseColor("#28103C"),
                Color.parseColor("#28103C"), Color.parseColor("#28103C"),
                Color.parseColor("#28103C"), true, Color.BLACK,
                R.font.redrose, "dd-MMM-yyyy", true, Color.BLACK))
            // From neon7 on, the second argument is Color.WHITE and the last argument repeats the
            // accent color instead of black. neon7 is the only entry whose list float is 55f
            // instead of 50f.
            add(NeonClockDetails("neon7", 60f, Color.WHITE, R.font.poppins, 50,
                arrayListOf(Color.parseColor("#FB43FF")),
                arrayListOf(55f),
                arrayListOf("circle"),
                arrayListOf(Color.parseColor("#FB43FF")),
                arrayListOf(Color.parseColor("#000000")),
                arrayListOf(true),
                Color.parseColor("#28103C"), "circle", Color.parseColor("#28103C"),
                Color.parseColor("#000000"), 500f, true, Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"),
                Color.parseColor("#28103C"), true, Color.parseColor("#FB43FF"),
                R.font.poppins, "dd-MMM-yyyy", true, Color.parseColor("#FB43FF")))

            // neon8 is the first two-element entry. Its fourth and fifth lists hold different
            // color pairs: #0449C9 and #07ACC7, then #A409C4 and #DB00FF.
            add(NeonClockDetails("neon8", 60f, Color.WHITE, R.font.poppins, 50,
                arrayListOf(Color.parseColor("#0449C9"),
                    Color.parseColor("#A409C4")),
                arrayListOf(50f, 30f),
                arrayListOf("circle", "circle"),
                arrayListOf(Color.parseColor("#0449C9"),
                    Color.parseColor("#07ACC7")),
                arrayListOf(Color.parseColor("#A409C4"),
                    Color.parseColor("#DB00FF")),
                arrayListOf(false, false),
                Color.parseColor("#110000"), "circle",
                Color.parseColor("#28103C"),
                Color.parseColor("#110000"), 500f, true, Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"),
                Color.parseColor("#110000"), true, Color.parseColor("#4F83E8"),
                R.font.poppins, "dd-MMM-yyyy", true, Color.parseColor("#4F83E8")))
            // neon9 has the same shape as neon8, with green and blue colors and #206CFF as the
            // closing accent.
            add(NeonClockDetails("neon9", 60f, Color.WHITE, R.font.poppins, 50,
                arrayListOf(Color.parseColor("#00F27F"),
                    Color.parseColor("#0077FF")),
                arrayListOf(50f, 30f),
                arrayListOf("circle", "circle"),
                arrayListOf(Color.parseColor("#00F27F"),
                    Color.parseColor("#0089FF")),
                arrayListOf(Color.parseColor("#0077FF"),
                    Color.parseColor("#00EA7D")),
                arrayListOf(false, false),
                Color.parseColor("#000000"), "circle",
                Color.parseColor("#000000"),
                Color.parseColor("#110000"), 500f, true, Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"),
                Color.parseColor("#000000"), true, Color.parseColor("#206CFF"),
                R.font.poppins, "dd-MMM-yyyy", true, Color.parseColor("#206CFF")))

            // neon10's lists have five elements that alternate #FF43EC and black, with the float
            // values stepping down 30, 20, 15, 10, 5.
            add(NeonClockDetails("neon10", 60f, Color.WHITE, R.font.poppins, 50,
                arrayListOf(Color.parseColor("#FF43EC"),
                    Color.parseColor("#000000"),
                    Color.parseColor("#FF43EC"),
                    Color.parseColor("#000000"),
                    Color.parseColor("#FF43EC")),
                arrayListOf(30f, 20f, 15f, 10f, 5f),
                arrayListOf("circle", "circle", "cricle", "circle", "circle"),
                arrayListOf(Color.parseColor("#FF43EC"),
                    Color.parseColor("#000000"),
                    Color.parseColor("#FF43EC"),
                    Color.parseColor("#000000"),
                    Color.parseColor("#FF43EC")),
                arrayListOf(Color.parseColor("#FF43EC"),
                    Color.parseColor("#000000"),
                    Color.parseColor("#FF43EC"),
                    Color.parseColor("#000000"),
                    Color.parseColor("#FF43EC")),
                arrayListOf(true, true, true, true, true, true),
                Color.parseColor("#000000"), "circle",
                Color.parseColor("#000000"), Color.parseColor("#110000"),
                500f, true, Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFFFFF"), Color.parseColor("#000000"), true,
                Color.parseColor("#FF43EC"),
                R.font.poppins, "dd-MMM-yyyy", true, Color.parseColor("#FF43EC")))

            // neon11 is a two-element entry whose boolean list is true, true, unlike neon8, neon9
            // and neon12, which use false, false.
            add(NeonClockDetails("neon11", 60f, Color.WHITE, R.font.poppins, 50,
                arrayListOf(Color.parseColor("#7941F0"),
                    Color.parseColor("#FB43FF")),
                arrayListOf(50f, 30f),
                arrayListOf("circle", "circle"),
                arrayListOf(Color.parseColor("#FB43FF"),
                    Color.parseColor("#000000")),
                arrayListOf(Color.parseColor("#000000"),
                    Color.parseColor("#FB43FF")),
                arrayListOf(true, true),
                Color.parseColor("#000000"), "circle",
                Color.parseColor("#28103C"),
                Color.parseColor("#000000"), 500f, true, Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"),
                Color.parseColor("#000000"), true, Color.parseColor("#FB43FF"),
                R.font.poppins, "dd-MMM-yyyy", true, Color.parseColor("#FB43FF")))

            // neon12 exists only here: neonItems has no neon12 preview, so this record is reached
            // only when a caller passes that name directly.
            add(NeonClockDetails("neon12", 60f, Color.WHITE, R.font.poppins, 50,
                arrayListOf(Color.parseColor("#7941F0"),
                    Color.parseColor("#00F27F")),
                arrayListOf(50f, 30f),
                arrayListOf("circle", "circle"),
                arrayListOf(Color.parseColor("#7941F0"),
                    Color.parseColor("#00F27F")),
                arrayListOf(Color.parseColor("#00F27F"),
                    Color.parseColor("#7941F0")),
                arrayListOf(false, false),
                Color.parseColor("#000000"), "circle",
                Color.parseColor("#000000"),
                Color.parseColor("#110000"), 500f, true, Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"),
                Color.parseColor("#000000"), true, Color.parseColor("#7941F0"),
                R.font.poppins, "dd-MMM-yyyy", true, Color.parseColor("#7941F0")))

            // neon13 follows the same five-element pattern as neon10, with #00F27F in place of
            // #FF43EC.
            add(NeonClockDetails("neon13", 60f, Color.WHITE, R.font.poppins, 50,
                arrayListOf(Color.parseColor("#00F27F"),
                    Color.parseColor("#000000"),
                    Color.parseColor("#00F27F"),
                    Color.parseColor("#000000"),
                    Color.parseColor("#00F27F")),
                arrayListOf(30f, 20f, 15f, 10f, 5f),
                arrayListOf("circle", "circle", "cricle", "circle", "circle"),
                arrayListOf(Color.parseColor("#00F27F"),
                    Color.parseColor("#000000"),
                    Color.parseColor("#00F27F"),
                    Color.parseColor("#000000"),
                    Color.parseColor("#00F27F")),
                arrayListOf(Color.parseColor("#00F27F"),
                    Color.parseColor("#000000"),
                    Color.parseColor("#00F27F"),
                    Color.parseColor("#000000"),
                    Color.parseColor("#00F27F")),
                arrayListOf(true, true, true, true, true, true),
                Color.parseColor("#000000"), "circle",
                Color.parseColor("#000000"), Color.parseColor("#110000"),
                500f, true, Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFFFFF"), Color.parseColor("#000000"), true,
                Color.parseColor("#00F27F"),
                R.font.poppins, "dd-MMM-yyyy", true, Color.parseColor("#00F27F")))
        }
        // Matches on clockName rather than name, which is the property NeonClockDetails uses; the
        // comparison ignores case, and the last match wins.
        for (item in list) {
            if (item.clockName.equals(latestName, ignoreCase = true)) {
                neonClockDetails = item
            }
        }
        return neonClockDetails
    }

    /**
     * Needs a Context only to read the localized quote strings. Each call rebuilds the five
     * records, so the text follows the resources of the context passed in.
     */
    fun findTextClockStyle(context: Context, latestName: String): TextClockDetail {
        var textClockStyle1 = TextClockDetail()
        // textclock1 to textclock4 use the same string resources as quoteTexts and quoteStyles, so
        // the names in those lists resolve here. customTextClock carries no quote text and passes
        // 4 where the others pass 3 in the integer after "left". textclock1 is the only entry
        // whose third argument is false.
        val list = arrayListOf(
            TextClockDetail(
                "textclock1",
                context.getString(R.string.always_believe_that_quote_list_frag),
                false, Color.RED,
                Color.RED,
                Color.BLUE,
                R.font.interbold,
                41f,
                "left",
                3,
                true,
                true,
                Color.parseColor("#52F385"),
                R.font.redhatmonobold,
                "dd MMMM yyyy",
                true,
                Color.WHITE,
                R.font.montserratsemibold,
                true,
                Color.WHITE,
                R.font.redhatmonobold,
                false, false, false
            ),
            TextClockDetail(
                "textclock2",
                context.getString(R.string.know_your_worth_quote_list_frag),
                true,
                Color.parseColor("#DE6B00"),
                Color.RED,
                Color.BLUE,
                R.font.oswald,
                30f,
                "left",
                3,
                true,
                true,
                Color.WHITE,
                R.font.redhatmonoregular,
                "dd MMMM yyyy",
                true,
                Color.WHITE,
                R.font.poiretone,
                true,
                Color.parseColor("#52F385"),
                R.font.redhatmonoregular,
                false, false, false
            ),
            TextClockDetail(
                "customTextClock",
                "",
                true,
                Color.WHITE,
                Color.RED,
                Color.BLUE,
                R.font.interbold,
                41f,
                "left",
                4,
                true,
                true,
                Color.parseColor("#52F385"),
                R.font.redhatmonobold,
                "dd MMMM yyyy",
                true,
                Color.WHITE,
                R.font.montserratsemibold,
                true,
                Color.WHITE,
                R.font.redhatmonobold,
                false, false, false
            ),
            TextClockDetail(
                "textclock3",
                context.getString(R.string.you_and_your_home_quote_list_frag),
                true,
                Color.WHITE,
                Color.RED,
                Color.BLUE,
                R.font.oswald,
                30f,
                "left",
                3,
                true,
                true,
                Color.WHITE,
                R.font.redhatmonoregular,
                "dd MMMM yyyy",
                true,
                Color.WHITE,
                R.font.poiretone,
                true,
                Color.parseColor("#52F385"),
                R.font.redhatmonoregular,
                false, false, false
            ),
            TextClockDetail(
                "textclock4",
                context.getString(R.string.protect_your_peace_quote_list_frag),
                true,
                Color.WHITE,
                Color.RED,
                Color.BLUE,
                R.font.oswald,
                30f,
                "left",
                3,
                true,
                true,
                Color.WHITE,
                R.font.redhatmonoregular,
                "dd MMMM yyyy",
                true,
                Color.WHITE,
                R.font.poiretone,
                true,
                Color.parseColor("#52F385"),
                R.font.redhatmonoregular,
                false, false, false
            )
        )
        // Case-insensitive, and the last match wins. The order of the list, with customTextClock
        // placed between textclock2 and textclock3, does not affect the result because the names
        // are distinct.
        for (item in list) {
            if (item.name.equals(latestName, ignoreCase = true)) {
                textClockStyle1 = item
            }
        }
        return textClockStyle1
    }

    /**
     * Matches by clockNumber, not by list position. digitalItems is ordered 29, 30, 18 to 28, 6 to
     * 17, then 0 to 4, so number 6 is the fourteenth element. A number with no entry, such as 5,
     * or a call before populateCatalog returns a default DigitalClockWallpaper.
     */
    fun findDigitalItem(number: Int): DigitalClockWallpaper {
        var digitalClockWallpaper = DigitalClockWallpaper()
        for (item in digitalItems) {
            // Exact integer comparison with no early exit, so every call walks the whole list.
            if (item.clockNumber == number) {
                digitalClockWallpaper = item
            }
        }
        return digitalClockWallpaper
    }

    /**
     * Rebuilds all preview lists, taking a background for every item.
     *
     * When [theme] is set, its themed clocks are added to [newYearItems]
     * ahead of the analog clocks.
     */
    fun populateCatalog(context: MainActivity, theme: Occasion?) {
        // The lists are emptied before refilling, so a second run does not append duplicates to
        // newYearItems, the only list refilled in place. The other cleared lists are also replaced
        // further down.
        newYearItems.clear()
        emojiItems.clear()
        digitalItems.clear()
        edgeItems.clear()
        clockEmojiItems.clear()
        neonItems.clear()
        quoteTexts.clear()
        // Themed previews are built before any untagged ones, so they draw from the pool first and
        // take the backgrounds tagged with their occasion while those remain.
        if (theme != null) {
            // Only Occasion.NewYear adds previews in this when; for any other value the block adds
            // nothing and the method continues with the analog clocks.
            when (theme) {
                Occasion.NewYear -> {
                    // Adds six previews, clk_ny_1 to clk_ny_6, each calling takeBackground(theme).
                    // Their names match the first six clockFaces entries. If fewer than six tagged
                    // backgrounds are left, the remaining calls fall back to any background in the
                    // pool.
                    newYearItems.addAll(
                        arrayOf(
                            ClockPreview(R.drawable.clk_new_year_prw_1, "clk_ny_1",
                                takeBackground(theme), theme),
                            ClockPreview(R.drawable.clk_new_year_prw_2, "clk_ny_2",
                                takeBackground(theme), theme),
                            ClockPreview(R.drawable.clk_new_year_prw_3, "clk_ny_3",
                                takeBackground(theme), theme),
                            ClockPreview(R.drawable.clk_new_year_prw_4, "clk_ny_4",
                                takeBackground(theme), theme),
                            ClockPreview(R.drawable.clk_new_year_prw_5, "clk_ny_5",
                                takeBackground(theme), theme),
                            ClockPreview(R.drawable.clk_new_year_prw_6, "clk_ny_6",
                                takeBackground(theme), theme),
                        )
                    )
                }
            }
        }

        // Appends the 114 analog previews after any themed ones, in catalog order. The names skip
        // clock4, clock59 and clock96, which also have no clockFaces entry. Each takeAnyBackground
        // call removes one pool record, so with N backgrounds loaded the pool refills about every
        // N previews across this and the following lists.
        newYearItems.addAll(
            arrayOf(
                ClockPreview(R.drawable.ic_watch_one, "clock1", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock2_image, "clock2", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.ic_watch_two, "clock3", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.ic_watch_three, "clock5", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.ic_watch_four, "clock6", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.ic_watch_five, "clock7", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock8_image, "clock8", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock9_image, "clock9", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock10_image, "clock10", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.ic_watch_six, "clock11", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock12_image, "clock12", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_13_preview, "clock13", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_14_preview, "clock14", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_15_preview, "clock15", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_16_preview, "clock16", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_17_preview, "clock17", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_18_preview, "clock18", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock19_preview, "clock19", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_20_preview, "clock20", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_21_preview, "clock21", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_22_preview, "clock22", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_23_preview, "clock23", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_24_preview, "clock24", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_25_preview, "clock25", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_26_preview, "clock26", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_27_preview, "clock27", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_28_preview, "clock28", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_29_preview, "clock29", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_30__preview, "clock30", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock31_preview, "clock31", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_32_preview, "clock32", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_33_preview, "clock33", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_34_preview, "clock34", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_35_preview, "clock35", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_36_preview, "clock36", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_37_preview, "clock37", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_38preview, "clock38", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_39_preview, "clock39", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_40_preview, "clock40", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_41__preview, "clock41", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_42preview, "clock42", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_43_preview, "clock43", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_44_preview, "clock44", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_45_preview, "clock45", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_46__preview, "clock46", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_47_preview, "clock47", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_48_preview, "clock48", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_49_preview, "clock49", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_50preview, "clock50", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_51__preview, "clock51", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_52_preview, "clock52", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_53_preview, "clock53", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_54_preview, "clock54", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_55_preview, "clock55", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_56_preview, "clock56", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_57_preview, "clock57", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_58_preview, "clock58", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_60_preview, "clock60", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_61_preview, "clock61", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_62_preview, "clock62", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_63_preview, "clock63", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_64_preview, "clock64", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_65preview, "clock65", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_66_preview, "clock66", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_67_preview, "clock67", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_68_preview, "clock68", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_69__preview, "clock69", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_70_preview, "clock70", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_71preview, "clock71", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock72preview, "clock72", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_73_preview, "clock73", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_74_preview, "clock74", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_75_preview, "clock75", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_76_preview, "clock76", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_77_preview, "clock77", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_78_preview, "clock78", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_79_preview, "clock79", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_80_preview, "clock80", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock81_preview, "clock81", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock_82_preview, "clock82", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok83p, "clock83", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clok84p, "clock84", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock85p, "clock85", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok86p, "clock86", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock87p, "clock87", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock88p, "clock88", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok89p, "clock89", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok90p, "clock90", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok91p, "clock91", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok92p, "clock92", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok93p, "clock93", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clock94p, "clock94", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok95p, "clock95", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok97p, "clock97", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok98p, "clock98", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok99p, "clock99", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok100p, "clock100", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok101p, "clock101", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcol102p, "clock102", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok103p, "clock103", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok104p, "clock104", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok105p, "clock105", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok106p, "clock106", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok107p, "clock107", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok108p, "clock108", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok109p, "clock109", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok110p, "clock110", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.clcok111p, "clock111", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.dewaprv1, "clock112", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.dewaliprv2, "clock113", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.deprv3, "clock114", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.dprv4, "clock115", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.dprv5, "clock116", takeAnyBackground(this),
                    viewType = "ANALOG"),
                ClockPreview(R.drawable.drprv6, "clock117", takeAnyBackground(this),
                    viewType = "ANALOG"),
            )
        )
        // Four emoji previews. emoji1 to emoji4 have no clockFaces entry, so findClockFace returns
        // its default for them.
        emojiItems = arrayListOf(
            ClockPreview(R.drawable.preanimated, "emoji1", takeAnyBackground(this),
                viewType = "EMOJI"),
            ClockPreview(R.drawable.pemojiprev2, "emoji2", takeAnyBackground(this),
                viewType = "EMOJI"),
            ClockPreview(R.drawable.emojipore3, "emoji3", takeAnyBackground(this),
                viewType = "EMOJI"),
            ClockPreview(R.drawable.previewnaikmated, "emoji4", takeAnyBackground(this),
                viewType = "EMOJI"),
        )
        // Thirty digital previews, each taking a background in the same way as the analog ones.
        // The second argument is the number that findDigitalItem matches on.
        digitalItems = arrayListOf(
            DigitalClockWallpaper(R.drawable.digitaldesign29, 29, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign30, 30, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign18, 18, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign19, 19, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesgin20, 20, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesgin21, 21, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign22, 22, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign23, 23, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign24, 24, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign25, 25, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign26, 26, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign27, 27, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign28, 28, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign6, 6, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign7, 7, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign8, 8, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign9, 9, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign10, 10, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign11, 11, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign12, 12, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign13, 13, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign14new, 14, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign15, 15, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign16, 16, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.digitaldesign17, 17, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.ic_digital_clock_01, 0, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.ic_digital_clock_02, 1, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.ic_digital_clock_03, 2, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.ic_digital_clock_04, 3, takeAnyBackground(this)),
            DigitalClockWallpaper(R.drawable.d_06, 4, takeAnyBackground(this)),
        )
        // edge1 to edge8 match the names findEdgeStyle resolves. The preview drawables do not
        // follow the same numbering; for example, edge3 uses R.drawable.edge6.
        edgeItems = arrayListOf(
            ClockPreview(R.drawable.edge, "edge1", takeAnyBackground(this),
                viewType = "EDGE"),
            ClockPreview(R.drawable.edge2, "edge2", takeAnyBackground(this),
                viewType = "EDGE"),
            ClockPreview(R.drawable.edge6, "edge3", takeAnyBackground(this),
                viewType = "EDGE"),
            ClockPreview(R.drawable.edg23, "edge4", takeAnyBackground(this),
                viewType = "EDGE"),
            ClockPreview(R.drawable.edg4, "edge5", takeAnyBackground(this),
                viewType = "EDGE"),
            ClockPreview(R.drawable.efdg5, "edge6", takeAnyBackground(this),
                viewType = "EDGE"),
            ClockPreview(R.drawable.edge7, "edge7", takeAnyBackground(this),
                viewType = "EDGE"),
            ClockPreview(R.drawable.edge8, "edge8", takeAnyBackground(this),
                viewType = "EDGE"),
        )
        // Fifteen previews for clock5000 to clock5014, whose faces sit at the end of clockFaces;
        // findClockEmojiItem searches this list.
        clockEmojiItems = arrayListOf(
            ClockPreview(R.drawable.es1preview, "clock5000", takeAnyBackground(this),
                viewType = "EMOJI"),
            ClockPreview(R.drawable.es2preview, "clock5001", takeAnyBackground(this),
                viewType = "EMOJI"),
            ClockPreview(R.drawable.es3preview, "clock5002", takeAnyBackground(this),
                viewType = "EMOJI"),
            ClockPreview(R.drawable.es4preview, "clock5003", takeAnyBackground(this),
                viewType = "EMOJI"),
            ClockPreview(R.drawable.es5preview, "clock5004", takeAnyBackground(this),
                viewType = "EMOJI"),
            ClockPreview(R.drawable.es6preview, "clock5005", takeAnyBackground(this),
                viewType = "EMOJI"),
            ClockPreview(R.drawable.es7preview, "clock5006", takeAnyBackground(this),
                viewType = "EMOJI"),
            ClockPreview(R.drawable.es8preview, "clock5007", takeAnyBackground(this),
                viewType = "EMOJI"),
            ClockPreview(R.drawable.es9preview, "clock5008", takeAnyBackground(this),
                viewType = "EMOJI"),
            ClockPreview(R.drawable.es10preview, "clock5009", takeAnyBackground(this),
                viewType = "EMOJI"),
            ClockPreview(R.drawable.es11preview, "clock5010", takeAnyBackground(this),
                viewType = "EMOJI"),
            ClockPreview(R.drawable.es12previwe, "clock5011", takeAnyBackground(this),
                viewType = "EMOJI"),
            ClockPreview(R.drawable.es13preview, "clock5012", takeAnyBackground(this),
                viewType = "EMOJI"),
            ClockPreview(R.drawable.es14_preview, "clock5013", takeAnyBackground(this),
                viewType = "EMOJI"),
            ClockPreview(R.drawable.es15preview, "clock5014", takeAnyBackground(this),
                viewType = "EMOJI"),
        )
        // The draws continue from the same pool. After 114 analog, 4 emoji, 30 digital, 8 edge and
        // 15 emoji-faced previews, these twelve are the 172nd to 183rd untagged requests of a run.
        neonItems = arrayListOf(
            ClockPreview(R.drawable.neon_preview1, "neon1", takeAnyBackground(this),
                viewType = "NEON"),
            ClockPreview(R.drawable.neonpreview5, "neon2", takeAnyBackground(this),
                viewType = "NEON"),
            ClockPreview(R.drawable.neonpreview6, "neon3", takeAnyBackground(this),
                viewType = "NEON"),
            ClockPreview(R.drawable.neonpreview4, "neon4", takeAnyBackground(this),
                viewType = "NEON"),
            ClockPreview(R.drawable.neonpreview2, "neon5", takeAnyBackground(this),
                viewType = "NEON"),
            ClockPreview(R.drawable.neonpreview3, "neon6", takeAnyBackground(this),
                viewType = "NEON"),
            ClockPreview(R.drawable.neonpreview7, "neon7", takeAnyBackground(this),
                viewType = "NEON"),
            ClockPreview(R.drawable.neonperwvieq8, "neon8", takeAnyBackground(this),
                viewType = "NEON"),
            ClockPreview(R.drawable.neeon9prevview, "neon9", takeAnyBackground(this),
                viewType = "NEON"),
            ClockPreview(R.drawable.neonpreview10, "neon10", takeAnyBackground(this),
                viewType = "NEON"),
            ClockPreview(R.drawable.neon11preview, "neon11", takeAnyBackground(this),
                viewType = "NEON"),
            ClockPreview(R.drawable.neonpreview13, "neon13", takeAnyBackground(this),
                viewType = "NEON"),
        )
        // No backgrounds are taken for quotes. The four names line up with the textclock entries
        // in findTextClockStyle.
        quoteTexts = arrayListOf(
            TextClock(context.getString(R.string.always_believe_that_quote_list_frag), "textclock1"),
            TextClock(context.getString(R.string.know_your_worth_quote_list_frag), "textclock2"),
            TextClock(context.getString(R.string.you_and_your_home_quote_list_frag), "textclock3"),
            TextClock(context.getString(R.string.protect_your_peace_quote_list_frag), "textclock4"),
        )
        // Holds the same four strings in the same order as quoteTexts. The first entry passes 0 as
        // its color with hasTextColor false; the others pass an explicit color with hasTextColor
        // true.
        quoteStyles = arrayListOf(
            QuoteStyle(R.drawable.quote1, R.font.interbold,
                context.getString(R.string.always_believe_that_quote_list_frag),
                0, hasTextColor = false),
            QuoteStyle(R.drawable.quote3know_your_worth, R.font.oswald,
                context.getString(R.string.know_your_worth_quote_list_frag),
                Color.parseColor("#DE6B00"), hasTextColor = true),
            QuoteStyle(R.drawable.quoteyou_and_your_home, R.font.oswald,
                context.getString(R.string.you_and_your_home_quote_list_frag),
                Color.WHITE, hasTextColor = true),
            QuoteStyle(R.drawable.protect_your_peacesvgn, R.font.oswald,
                context.getString(R.string.protect_your_peace_quote_list_frag),
                Color.WHITE, hasTextColor = true),
        )
    }

    // ── In-app review ─────────────────────────────────────────────────────────

    /** Requests the Play in-app review flow and launches it once it is ready. */
    fun requestReview(context: FragmentActivity) {
        // Play Core's dialog wrapper activity must be enabled to show the review dialog.
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context.packageName,
                "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        // Falls back to the activity itself if applicationContext is null. The review manager is
        // created from this context, while the flow is later launched with the activity.
        val appContext: Context = context.applicationContext ?: context
        val manager = ReviewManagerFactory.create(appContext)
        // requestReviewFlow is asynchronous and returns a task, so nothing is shown until its
        // completion listener runs.
        val request = manager.requestReviewFlow()
        // The listener runs once the task finishes. On failure nothing is launched and nothing is
        // reported, so the call quietly does nothing.
        request.addOnCompleteListener { reviewInfoTask ->
            if (reviewInfoTask.isSuccessful) {
                // launchReviewFlow needs an Activity, so it receives the original FragmentActivity
                // rather than appContext, and the task it returns is not observed. Play may still
                // decide not to show the dialog, which the app cannot detect.
                manager.launchReviewFlow(context, reviewInfoTask.result)
            }
        }
    }


}
