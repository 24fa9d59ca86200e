/*
 * Acts as an integer-keyed factory: the constructor fixes classId, and each create() call switches
 * on it to build or fetch one object. Most ids return resource descriptors. Drawable items each
 * point at a single default-qualified XML file. String items map locale qualifier sets to entries
 * in per-locale strings.commonMain.cvr files, with a default-qualified fallback. The other ids do
 * one of these: look up SQLite methods by reflection, return static values, build new holders,
 * size a disk cache from the volume it sits on, or call a colour-scheme factory. The class has no
 * field other than classId, so separate calls share no state through it.
 */
package app.provider;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.StatFs;

import hf.DiskCacheOptions;
import hf.FilePath;
import hf.FileSystemProvider;
import jd.ActionCallback;
import kf.LanguageQualifier;
import kf.LocaleQualifier;
import kf.RegionQualifier;
import kf.ResourceEntry;
import kf.StringResourceItem;
import qa.LocaleSets;
import s7.DiskCache;
import vc.DefaultQualifier;
import vc.SetUtils;
import y7.MathUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Set;

/**
 * ActionCallback is fulfilled through create(). Because classId is final and set only in the
 * constructor, one instance always produces objects for the same id.
 */
public final class ResourceProvider implements ActionCallback {

    /**
     * Picks the branch of create() that runs. Values 0 to 28 each have their own case. Every other
     * value, negative ones included, reaches the default branch.
     */
    public final int classId;

    /**
     * The id is stored without any range check. An out-of-range id raises no error here; it simply
     * makes create() return the default branch's result.
     */
    public ResourceProvider(int i) {
        this.classId = i;
    }

    /**
     * Builds the string:meters_symbol descriptor for id 18. Each entry pairs a qualifier set with
     * one .cvr file and two numbers. In a given file, these pairs chain on from the keys stored
     * before them. For example, in values-en, library_name is 132/44, and meters starts at
     * 132+44+1=177.
     */
    private Object createMetersSymbolResource() {
        // In values-ar, kilometers_symbol occupies 98/33, so meters starts at 98+33+1=132.
        ResourceEntry entry = new ResourceEntry(LocaleSets.ofLanguage("ar"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ar/strings.commonMain.cvr", 132L, 29L);
        // av has no attribution or compass entry, only kilometers_symbol at 10/33, so meters
        // starts at 10+33+1=44.
        ResourceEntry entry2 = new ResourceEntry(LocaleSets.ofLanguage("av"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-av/strings.commonMain.cvr", 44L, 25L);
        ResourceEntry entry3 = new ResourceEntry(LocaleSets.ofLanguage("ba"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ba/strings.commonMain.cvr", 76L, 25L);
        ResourceEntry entry4 = new ResourceEntry(LocaleSets.ofLanguage("be"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-be/strings.commonMain.cvr", 76L, 25L);
        ResourceEntry entry5 = new ResourceEntry(LocaleSets.ofLanguage("bg"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-bg/strings.commonMain.cvr", 76L, 25L);
        ResourceEntry entry6 = new ResourceEntry(LocaleSets.ofLanguage("ce"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ce/strings.commonMain.cvr", 44L, 25L);
        ResourceEntry entry7 = new ResourceEntry(LocaleSets.ofLanguage("cu"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-cu/strings.commonMain.cvr", 44L, 25L);
        ResourceEntry entry8 = new ResourceEntry(LocaleSets.ofLanguage("cv"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-cv/strings.commonMain.cvr", 76L, 25L);
        ResourceEntry entry9 = new ResourceEntry(LocaleSets.ofLanguage("en"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-en/strings.commonMain.cvr", 177L, 25L);
        // hy starts later than most because values-hy also holds compass (10/47) and then
        // kilometers (58/33): 58+33+1=92.
        ResourceEntry entry10 = new ResourceEntry(LocaleSets.ofLanguage("hy"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-hy/strings.commonMain.cvr", 92L, 25L);
        // ka follows compass 10/43 and kilometers 54/33 in values-ka: 54+33+1=88. th below reaches
        // the same 88 by the same steps.
        ResourceEntry entry11 = new ResourceEntry(LocaleSets.ofLanguage("ka"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ka/strings.commonMain.cvr", 88L, 25L);
        ResourceEntry entry12 = new ResourceEntry(LocaleSets.ofLanguage("kk"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-kk/strings.commonMain.cvr", 76L, 25L);
        ResourceEntry entry13 = new ResourceEntry(LocaleSets.ofLanguage("ky"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ky/strings.commonMain.cvr", 76L, 25L);
        ResourceEntry entry14 = new ResourceEntry(LocaleSets.ofLanguage("mk"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-mk/strings.commonMain.cvr", 76L, 25L);
        ResourceEntry entry15 = new ResourceEntry(LocaleSets.ofLanguage("mn"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-mn/strings.commonMain.cvr", 76L, 25L);
        ResourceEntry entry16 = new ResourceEntry(LocaleSets.ofLanguage("ru"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ru/strings.commonMain.cvr", 136L, 25L);
        // In values-sd, compass 10/35 leads to kilometers at 46/33, and that gives meters a start
        // of 46+33+1=80.
        ResourceEntry entry17 = new ResourceEntry(LocaleSets.ofLanguage("sd"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-sd/strings.commonMain.cvr", 80L, 25L);
        ResourceEntry entry18 = new ResourceEntry(LocaleSets.ofLanguage("tg"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-tg/strings.commonMain.cvr", 76L, 25L);
        ResourceEntry entry19 = new ResourceEntry(LocaleSets.ofLanguage("th"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-th/strings.commonMain.cvr", 88L, 25L);
        ResourceEntry entry20 = new ResourceEntry(LocaleSets.ofLanguage("tt"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-tt/strings.commonMain.cvr", 76L, 25L);
        ResourceEntry entry21 = new ResourceEntry(LocaleSets.ofLanguage("uk"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-uk/strings.commonMain.cvr", 132L, 25L);
        // The HK, MO and TW entries combine a LanguageQualifier and a RegionQualifier in one set.
        // The plain zh entry has only the language. All four Chinese files use 116/25, so the
        // string sits at the same position in each.
        ResourceEntry entry22 = new ResourceEntry(SetUtils.setOf(new LocaleQualifier[]{new LanguageQualifier("zh"), new RegionQualifier("HK")}), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-zh-rHK/strings.commonMain.cvr", 116L, 25L);
        ResourceEntry entry23 = new ResourceEntry(SetUtils.setOf(new LocaleQualifier[]{new LanguageQualifier("zh"), new RegionQualifier("MO")}), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-zh-rMO/strings.commonMain.cvr", 116L, 25L);
        ResourceEntry entry24 = new ResourceEntry(SetUtils.setOf(new LocaleQualifier[]{new LanguageQualifier("zh"), new RegionQualifier("TW")}), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-zh-rTW/strings.commonMain.cvr", 116L, 25L);
        ResourceEntry entry25 = new ResourceEntry(LocaleSets.ofLanguage("zh"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-zh/strings.commonMain.cvr", 116L, 25L);
        // The DefaultQualifier entry points at the unqualified values directory. It uses the same
        // 177/25 as the en entry, so values and values-en hold this string at the same place.
        ResourceEntry entry26 = new ResourceEntry(DefaultQualifier.INSTANCE, "composeResources/dev.sargunv.maplibrecompose.material3.generated/values/strings.commonMain.cvr", 177L, 25L);
        // Any entry built above must also be listed in this array, or it is left out of the item
        // even though it was constructed.
        return new StringResourceItem("string:meters_symbol", SetUtils.setOf(new ResourceEntry[]{entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8, entry9, entry10, entry11, entry12, entry13, entry14, entry15, entry16, entry17, entry18, entry19, entry20, entry21, entry22, entry23, entry24, entry25, entry26}));
    }

    /**
     * Builds string:yards_symbol for id 20 with only an en entry and a default entry, both at
     * 228/24. That start follows miles_symbol at 203/24 (203+24+1=228), which makes yards the last
     * key in the values-en chain shown here.
     */
    private Object createYardsSymbolResource() {
        return new StringResourceItem("string:yards_symbol", SetUtils.setOf(new ResourceEntry[]{
                new ResourceEntry(LocaleSets.ofLanguage("en"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-en/strings.commonMain.cvr", 228L, 24L),
                new ResourceEntry(DefaultQualifier.INSTANCE, "composeResources/dev.sargunv.maplibrecompose.material3.generated/values/strings.commonMain.cvr", 228L, 24L)}));
    }

    /**
     * Creates the disk cache for id 26 in a subdirectory of FileSystemProvider's temp directory.
     * The maximum size is taken from the total size of the volume holding that directory. Each
     * call recomputes the size and returns a new DiskCache.
     */
    private Object createDiskCache() {
        // The file-system handle is read from a static field and passed to the cache unchanged.
        DiskCacheOptions fileSystem = FileSystemProvider.fileSystem;
        FilePath directory = FileSystemProvider.tempDirectory.resolve("coil3_disk_cache");
        // The fallback limit is 10,485,760 bytes (10 × 1024 × 1024). It stays in force whenever
        // any step in the try block throws, so a failed probe still yields a usable cache.
        long maxSize = 10485760L;
        try {
            File file = directory.toFile();
            // The boolean from mkdir is not checked. It is false both when the directory already
            // exists and when it cannot be made, and sizing goes on either way. mkdir also creates
            // no missing parent directories.
            file.mkdir();
            String absolutePath = file.getAbsolutePath();
            // StatFs reads the file system holding this path and throws IllegalArgumentException
            // if it cannot. The catch below then keeps the 10 MiB fallback.
            StatFs statFs = new StatFs(absolutePath);
            // The total block count is used, not the free count, so the limit follows the volume's
            // capacity however full it is. Example: 4096-byte blocks × 16,000,000 = 65,536,000,000
            // bytes, and 2% is 1,310,720,000, which is clamped to 262,144,000. A 268,435,456-byte
            // volume gives 5,368,709, which is raised to 10,485,760.
            long blockCountLong = statFs.getBlockCountLong();
            // 2% of the volume, kept between 10 MB and 250 MB
            maxSize = MathUtils.coerceIn((long) (0.02 * (statFs.getBlockSizeLong() * blockCountLong)), 10485760L, 262144000L);
        } catch (Exception e) {
        }
        // The constructor receives the maximum size, the file-system handle and the directory, in
        // that order. The directory is passed whether or not mkdir or StatFs succeeded.
        return new DiskCache(maxSize, fileSystem, directory);
    }

    /**
     * Builds or fetches the object for this instance's classId. Ids 21 and 22 return null when
     * their reflective lookup fails. Every other branch returns whatever its constructor, helper
     * or static field supplies, and no branch throws for an unknown id.
     */
    @Override
    public final java.lang.Object create() {
        // The case values are fixed ids that callers choose when constructing the provider.
        // Renumbering a case changes what every existing instance with that id returns.
        switch (this.classId) {
            case 0:
                // Id 0 wraps a ConfigAction built with the argument 20 in a TransactionHelper.
                expr.ConfigAction configAction = new expr.ConfigAction(20);
                j1.TransactionHelper transactionHelper = new j1.TransactionHelper(configAction);
                // start() runs before the helper is returned, so callers always receive a helper
                // on which start() has already been called.
                transactionHelper.start();
                return transactionHelper;
            case 1:
                // Ids 1 to 12 each describe one drawable. Each has a single DefaultQualifier entry
                // with -1 for both numbers, unlike string entries, whose numbers are non-negative.
                // Each key is drawable: followed by the XML file's base name.
                vc.DefaultQualifier defaultQualifier = vc.DefaultQualifier.INSTANCE;
                // singletonSet yields a one-element set, so no locale variant exists and the
                // default file is the only candidate for this key.
                java.util.Set singletonSet = app.location.CollectionHelpers.singletonSet(new kf.ResourceEntry(defaultQualifier, "composeResources/dev.sargunv.maplibrecompose.material3.generated/drawable/check_circle_filled.xml", -1L, -1L));
                // The key here must stay in step with the file name in the path above. Every
                // drawable case follows the same drawable:<name> pattern.
                return new kf.DrawableResourceItem("drawable:check_circle_filled", singletonSet);
            case 2:
                vc.DefaultQualifier defaultQualifier2 = vc.DefaultQualifier.INSTANCE;
                java.util.Set singletonSet2 = app.location.CollectionHelpers.singletonSet(new kf.ResourceEntry(defaultQualifier2, "composeResources/dev.sargunv.maplibrecompose.material3.generated/drawable/refresh.xml", -1L, -1L));
                return new kf.DrawableResourceItem("drawable:refresh", singletonSet2);
            case 3:
                vc.DefaultQualifier defaultQualifier3 = vc.DefaultQualifier.INSTANCE;
                java.util.Set singletonSet3 = app.location.CollectionHelpers.singletonSet(new kf.ResourceEntry(defaultQualifier3, "composeResources/dev.sargunv.maplibrecompose.material3.generated/drawable/resume.xml", -1L, -1L));
                return new kf.DrawableResourceItem("drawable:resume", singletonSet3);
            case 4:
                vc.DefaultQualifier defaultQualifier4 = vc.DefaultQualifier.INSTANCE;
                java.util.Set singletonSet4 = app.location.CollectionHelpers.singletonSet(new kf.ResourceEntry(defaultQualifier4, "composeResources/dev.sargunv.maplibrecompose.material3.generated/drawable/sync.xml", -1L, -1L));
                return new kf.DrawableResourceItem("drawable:sync", singletonSet4);
            case 5:
                vc.DefaultQualifier defaultQualifier5 = vc.DefaultQualifier.INSTANCE;
                java.util.Set singletonSet5 = app.location.CollectionHelpers.singletonSet(new kf.ResourceEntry(defaultQualifier5, "composeResources/dev.sargunv.maplibrecompose.material3.generated/drawable/warning_filled.xml", -1L, -1L));
                return new kf.DrawableResourceItem("drawable:warning_filled", singletonSet5);
            case 6:
                vc.DefaultQualifier defaultQualifier6 = vc.DefaultQualifier.INSTANCE;
                java.util.Set singletonSet6 = app.location.CollectionHelpers.singletonSet(new kf.ResourceEntry(defaultQualifier6, "composeResources/dev.sargunv.maplibrecompose.material3.generated/drawable/compass_needle.xml", -1L, -1L));
                return new kf.DrawableResourceItem("drawable:compass_needle", singletonSet6);
            case 7:
                vc.DefaultQualifier defaultQualifier7 = vc.DefaultQualifier.INSTANCE;
                java.util.Set singletonSet7 = app.location.CollectionHelpers.singletonSet(new kf.ResourceEntry(defaultQualifier7, "composeResources/dev.sargunv.maplibrecompose.material3.generated/drawable/delete.xml", -1L, -1L));
                return new kf.DrawableResourceItem("drawable:delete", singletonSet7);
            case 8:
                vc.DefaultQualifier defaultQualifier8 = vc.DefaultQualifier.INSTANCE;
                java.util.Set singletonSet8 = app.location.CollectionHelpers.singletonSet(new kf.ResourceEntry(defaultQualifier8, "composeResources/dev.sargunv.maplibrecompose.material3.generated/drawable/error_filled.xml", -1L, -1L));
                return new kf.DrawableResourceItem("drawable:error_filled", singletonSet8);
            case 9:
                vc.DefaultQualifier defaultQualifier9 = vc.DefaultQualifier.INSTANCE;
                java.util.Set singletonSet9 = app.location.CollectionHelpers.singletonSet(new kf.ResourceEntry(defaultQualifier9, "composeResources/dev.sargunv.maplibrecompose.material3.generated/drawable/info.xml", -1L, -1L));
                return new kf.DrawableResourceItem("drawable:info", singletonSet9);
            case 10:
                vc.DefaultQualifier defaultQualifier10 = vc.DefaultQualifier.INSTANCE;
                java.util.Set singletonSet10 = app.location.CollectionHelpers.singletonSet(new kf.ResourceEntry(defaultQualifier10, "composeResources/dev.sargunv.maplibrecompose.material3.generated/drawable/marker.xml", -1L, -1L));
                return new kf.DrawableResourceItem("drawable:marker", singletonSet10);
            case 11:
                vc.DefaultQualifier defaultQualifier11 = vc.DefaultQualifier.INSTANCE;
                java.util.Set singletonSet11 = app.location.CollectionHelpers.singletonSet(new kf.ResourceEntry(defaultQualifier11, "composeResources/dev.sargunv.maplibrecompose.material3.generated/drawable/pause.xml", -1L, -1L));
                return new kf.DrawableResourceItem("drawable:pause", singletonSet11);
            // Id 12 is the last drawable. From id 13 on, each case builds a StringResourceItem
            // backed by the per-locale .cvr files.
            case 12:
                vc.DefaultQualifier defaultQualifier12 = vc.DefaultQualifier.INSTANCE;
                java.util.Set singletonSet12 = app.location.CollectionHelpers.singletonSet(new kf.ResourceEntry(defaultQualifier12, "composeResources/dev.sargunv.maplibrecompose.material3.generated/drawable/pause_circle_filled.xml", -1L, -1L));
                return new kf.DrawableResourceItem("drawable:pause_circle_filled", singletonSet12);
            case 13:
                // Id 13 builds string:attribution. Every entry starts at 10, so this key comes
                // first in each file that has it. Only the length varies by language, for example
                // 39 for en and 59 for ru.
                ResourceEntry resourceEntry = new ResourceEntry(LocaleSets.ofLanguage("ar"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ar/strings.commonMain.cvr", 10L, 55L);
                ResourceEntry resourceEntry2 = new ResourceEntry(LocaleSets.ofLanguage("ca"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ca/strings.commonMain.cvr", 10L, 47L);
                ResourceEntry resourceEntry3 = new ResourceEntry(LocaleSets.ofLanguage("cs"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-cs/strings.commonMain.cvr", 10L, 39L);
                ResourceEntry resourceEntry4 = new ResourceEntry(LocaleSets.ofLanguage("da"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-da/strings.commonMain.cvr", 10L, 39L);
                ResourceEntry resourceEntry5 = new ResourceEntry(LocaleSets.ofLanguage("de"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-de/strings.commonMain.cvr", 10L, 43L);
                ResourceEntry resourceEntry6 = new ResourceEntry(LocaleSets.ofLanguage("el"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-el/strings.commonMain.cvr", 10L, 55L);
                // The en and default entries both use 10/39. compass in those two files then
                // starts at 10+39+1=50.
                ResourceEntry resourceEntry7 = new ResourceEntry(LocaleSets.ofLanguage("en"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-en/strings.commonMain.cvr", 10L, 39L);
                ResourceEntry resourceEntry8 = new ResourceEntry(LocaleSets.ofLanguage("es"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-es/strings.commonMain.cvr", 10L, 47L);
                ResourceEntry resourceEntry9 = new ResourceEntry(LocaleSets.ofLanguage("fr"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-fr/strings.commonMain.cvr", 10L, 51L);
                ResourceEntry resourceEntry10 = new ResourceEntry(LocaleSets.ofLanguage("hr"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-hr/strings.commonMain.cvr", 10L, 43L);
                ResourceEntry resourceEntry11 = new ResourceEntry(LocaleSets.ofLanguage("hu"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-hu/strings.commonMain.cvr", 10L, 47L);
                ResourceEntry resourceEntry12 = new ResourceEntry(LocaleSets.ofLanguage("it"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-it/strings.commonMain.cvr", 10L, 51L);
                ResourceEntry resourceEntry13 = new ResourceEntry(LocaleSets.ofLanguage("nl"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-nl/strings.commonMain.cvr", 10L, 43L);
                ResourceEntry resourceEntry14 = new ResourceEntry(LocaleSets.ofLanguage("pl"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-pl/strings.commonMain.cvr", 10L, 39L);
                ResourceEntry resourceEntry15 = new ResourceEntry(LocaleSets.ofLanguage("pt"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-pt/strings.commonMain.cvr", 10L, 47L);
                ResourceEntry resourceEntry16 = new ResourceEntry(LocaleSets.ofLanguage("ru"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ru/strings.commonMain.cvr", 10L, 59L);
                ResourceEntry resourceEntry17 = new ResourceEntry(LocaleSets.ofLanguage("tr"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-tr/strings.commonMain.cvr", 10L, 43L);
                ResourceEntry resourceEntry18 = new ResourceEntry(LocaleSets.ofLanguage("uk"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-uk/strings.commonMain.cvr", 10L, 55L);
                // As for the other keys, the zh regional variants and plain zh share one position,
                // 10/43, so the four Chinese files line up.
                ResourceEntry resourceEntry19 = new ResourceEntry(SetUtils.setOf(new LocaleQualifier[]{new LanguageQualifier("zh"), new RegionQualifier("HK")}), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-zh-rHK/strings.commonMain.cvr", 10L, 43L);
                ResourceEntry resourceEntry20 = new ResourceEntry(SetUtils.setOf(new LocaleQualifier[]{new LanguageQualifier("zh"), new RegionQualifier("MO")}), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-zh-rMO/strings.commonMain.cvr", 10L, 43L);
                ResourceEntry resourceEntry21 = new ResourceEntry(SetUtils.setOf(new LocaleQualifier[]{new LanguageQualifier("zh"), new RegionQualifier("TW")}), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-zh-rTW/strings.commonMain.cvr", 10L, 43L);
                ResourceEntry resourceEntry22 = new ResourceEntry(LocaleSets.ofLanguage("zh"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-zh/strings.commonMain.cvr", 10L, 43L);
                // The default entry is built inline as the last array element rather than as a
                // named local. Adding a locale therefore means adding both a new local and its
                // place in this array.
                return new StringResourceItem("string:attribution", SetUtils.setOf(new ResourceEntry[]{resourceEntry, resourceEntry2, resourceEntry3, resourceEntry4, resourceEntry5, resourceEntry6, resourceEntry7, resourceEntry8, resourceEntry9, resourceEntry10, resourceEntry11, resourceEntry12, resourceEntry13, resourceEntry14, resourceEntry15, resourceEntry16, resourceEntry17, resourceEntry18, resourceEntry19, resourceEntry20, resourceEntry21, resourceEntry22, new ResourceEntry(DefaultQualifier.INSTANCE, "composeResources/dev.sargunv.maplibrecompose.material3.generated/values/strings.commonMain.cvr", 10L, 39L)}));
            case 14:
                // Id 14 builds string:compass. Its start depends on whether a file also holds
                // attribution. A file without it, such as af, starts at 10. A file with it starts
                // right after attribution, for example de at 10+43+1=54.
                ResourceEntry resourceEntry23 = new ResourceEntry(LocaleSets.ofLanguage("af"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-af/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry24 = new ResourceEntry(LocaleSets.ofLanguage("an"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-an/strings.commonMain.cvr", 10L, 27L);
                // values-ar holds attribution at 10/55, so compass starts at 10+55+1=66 and runs
                // 31 long.
                ResourceEntry resourceEntry25 = new ResourceEntry(LocaleSets.ofLanguage("ar"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ar/strings.commonMain.cvr", 66L, 31L);
                ResourceEntry resourceEntry26 = new ResourceEntry(LocaleSets.ofLanguage("ast"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ast/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry27 = new ResourceEntry(LocaleSets.ofLanguage("az"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-az/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry28 = new ResourceEntry(LocaleSets.ofLanguage("ba"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ba/strings.commonMain.cvr", 10L, 31L);
                ResourceEntry resourceEntry29 = new ResourceEntry(LocaleSets.ofLanguage("be"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-be/strings.commonMain.cvr", 10L, 31L);
                ResourceEntry resourceEntry30 = new ResourceEntry(LocaleSets.ofLanguage("bg"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-bg/strings.commonMain.cvr", 10L, 31L);
                ResourceEntry resourceEntry31 = new ResourceEntry(LocaleSets.ofLanguage("bho"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-bho/strings.commonMain.cvr", 10L, 51L);
                ResourceEntry resourceEntry32 = new ResourceEntry(LocaleSets.ofLanguage("bn"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-bn/strings.commonMain.cvr", 10L, 39L);
                ResourceEntry resourceEntry33 = new ResourceEntry(LocaleSets.ofLanguage("br"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-br/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry34 = new ResourceEntry(LocaleSets.ofLanguage("bs"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-bs/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry35 = new ResourceEntry(LocaleSets.ofLanguage("bxr"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-bxr/strings.commonMain.cvr", 10L, 31L);
                ResourceEntry resourceEntry36 = new ResourceEntry(LocaleSets.ofLanguage("ca"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ca/strings.commonMain.cvr", 58L, 27L);
                ResourceEntry resourceEntry37 = new ResourceEntry(LocaleSets.ofLanguage("cdo"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-cdo/strings.commonMain.cvr", 10L, 31L);
                ResourceEntry resourceEntry38 = new ResourceEntry(LocaleSets.ofLanguage("ckb"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ckb/strings.commonMain.cvr", 10L, 39L);
                // cs holds attribution at 10/39, so compass starts at 50 here, exactly as in
                // values-en.
                ResourceEntry resourceEntry39 = new ResourceEntry(LocaleSets.ofLanguage("cs"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-cs/strings.commonMain.cvr", 50L, 23L);
                ResourceEntry resourceEntry40 = new ResourceEntry(LocaleSets.ofLanguage("cv"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-cv/strings.commonMain.cvr", 10L, 31L);
                ResourceEntry resourceEntry41 = new ResourceEntry(LocaleSets.ofLanguage("cy"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-cy/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry42 = new ResourceEntry(LocaleSets.ofLanguage("da"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-da/strings.commonMain.cvr", 50L, 23L);
                ResourceEntry resourceEntry43 = new ResourceEntry(LocaleSets.ofLanguage("de"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-de/strings.commonMain.cvr", 54L, 27L);
                ResourceEntry resourceEntry44 = new ResourceEntry(LocaleSets.ofLanguage("el"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-el/strings.commonMain.cvr", 66L, 31L);
                // In values-en, the next key, feet_symbol, starts at 50+27+1=78.
                ResourceEntry resourceEntry45 = new ResourceEntry(LocaleSets.ofLanguage("en"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-en/strings.commonMain.cvr", 50L, 27L);
                ResourceEntry resourceEntry46 = new ResourceEntry(LocaleSets.ofLanguage("eo"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-eo/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry47 = new ResourceEntry(LocaleSets.ofLanguage("es"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-es/strings.commonMain.cvr", 58L, 27L);
                ResourceEntry resourceEntry48 = new ResourceEntry(LocaleSets.ofLanguage("et"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-et/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry49 = new ResourceEntry(LocaleSets.ofLanguage("eu"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-eu/strings.commonMain.cvr", 10L, 31L);
                ResourceEntry resourceEntry50 = new ResourceEntry(LocaleSets.ofLanguage("fa"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-fa/strings.commonMain.cvr", 10L, 35L);
                ResourceEntry resourceEntry51 = new ResourceEntry(LocaleSets.ofLanguage("fi"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-fi/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry52 = new ResourceEntry(LocaleSets.ofLanguage("fo"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-fo/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry53 = new ResourceEntry(LocaleSets.ofLanguage("fr"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-fr/strings.commonMain.cvr", 62L, 27L);
                ResourceEntry resourceEntry54 = new ResourceEntry(LocaleSets.ofLanguage("fy"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-fy/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry55 = new ResourceEntry(LocaleSets.ofLanguage("ga"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ga/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry56 = new ResourceEntry(LocaleSets.ofLanguage("gan"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-gan/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry57 = new ResourceEntry(LocaleSets.ofLanguage("gcr"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-gcr/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry58 = new ResourceEntry(LocaleSets.ofLanguage("gd"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-gd/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry59 = new ResourceEntry(LocaleSets.ofLanguage("gl"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-gl/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry60 = new ResourceEntry(LocaleSets.ofLanguage("gu"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-gu/strings.commonMain.cvr", 10L, 51L);
                ResourceEntry resourceEntry61 = new ResourceEntry(LocaleSets.ofLanguage("ha"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ha/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry62 = new ResourceEntry(LocaleSets.ofLanguage("hbs"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-hbs/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry63 = new ResourceEntry(LocaleSets.ofLanguage("he"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-he/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry64 = new ResourceEntry(LocaleSets.ofLanguage("hi"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-hi/strings.commonMain.cvr", 10L, 47L);
                ResourceEntry resourceEntry65 = new ResourceEntry(LocaleSets.ofLanguage("hr"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-hr/strings.commonMain.cvr", 54L, 23L);
                ResourceEntry resourceEntry66 = new ResourceEntry(LocaleSets.ofLanguage("hu"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-hu/strings.commonMain.cvr", 58L, 27L);
                ResourceEntry resourceEntry67 = new ResourceEntry(LocaleSets.ofLanguage("hy"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-hy/strings.commonMain.cvr", 10L, 47L);
                ResourceEntry resourceEntry68 = new ResourceEntry(LocaleSets.ofLanguage("ia"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ia/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry69 = new ResourceEntry(LocaleSets.ofLanguage("id"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-id/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry70 = new ResourceEntry(LocaleSets.ofLanguage("io"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-io/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry71 = new ResourceEntry(LocaleSets.ofLanguage("is"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-is/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry72 = new ResourceEntry(LocaleSets.ofLanguage("it"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-it/strings.commonMain.cvr", 62L, 27L);
                ResourceEntry resourceEntry73 = new ResourceEntry(LocaleSets.ofLanguage("ja"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ja/strings.commonMain.cvr", 10L, 31L);
                ResourceEntry resourceEntry74 = new ResourceEntry(LocaleSets.ofLanguage("jam"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-jam/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry75 = new ResourceEntry(LocaleSets.ofLanguage("jbo"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-jbo/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry76 = new ResourceEntry(LocaleSets.ofLanguage("jv"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-jv/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry77 = new ResourceEntry(LocaleSets.ofLanguage("ka"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ka/strings.commonMain.cvr", 10L, 43L);
                ResourceEntry resourceEntry78 = new ResourceEntry(LocaleSets.ofLanguage("kaa"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-kaa/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry79 = new ResourceEntry(LocaleSets.ofLanguage("kg"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-kg/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry80 = new ResourceEntry(LocaleSets.ofLanguage("kk"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-kk/strings.commonMain.cvr", 10L, 31L);
                ResourceEntry resourceEntry81 = new ResourceEntry(LocaleSets.ofLanguage("km"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-km/strings.commonMain.cvr", 10L, 51L);
                ResourceEntry resourceEntry82 = new ResourceEntry(LocaleSets.ofLanguage("kn"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-kn/strings.commonMain.cvr", 10L, 47L);
                ResourceEntry resourceEntry83 = new ResourceEntry(LocaleSets.ofLanguage("ko"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ko/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry84 = new ResourceEntry(LocaleSets.ofLanguage("ky"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ky/strings.commonMain.cvr", 10L, 31L);
                ResourceEntry resourceEntry85 = new ResourceEntry(LocaleSets.ofLanguage("la"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-la/strings.commonMain.cvr", 10L, 35L);
                ResourceEntry resourceEntry86 = new ResourceEntry(LocaleSets.ofLanguage("lo"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-lo/strings.commonMain.cvr", 10L, 43L);
                ResourceEntry resourceEntry87 = new ResourceEntry(LocaleSets.ofLanguage("lt"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-lt/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry88 = new ResourceEntry(LocaleSets.ofLanguage("lv"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-lv/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry89 = new ResourceEntry(LocaleSets.ofLanguage("mg"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-mg/strings.commonMain.cvr", 10L, 35L);
                ResourceEntry resourceEntry90 = new ResourceEntry(LocaleSets.ofLanguage("mk"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-mk/strings.commonMain.cvr", 10L, 31L);
                // ml has the longest compass value in this list at 91, but it starts at 10 because
                // values-ml has no attribution entry.
                ResourceEntry resourceEntry91 = new ResourceEntry(LocaleSets.ofLanguage("ml"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ml/strings.commonMain.cvr", 10L, 91L);
                ResourceEntry resourceEntry92 = new ResourceEntry(LocaleSets.ofLanguage("mn"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-mn/strings.commonMain.cvr", 10L, 31L);
                ResourceEntry resourceEntry93 = new ResourceEntry(LocaleSets.ofLanguage("mr"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-mr/strings.commonMain.cvr", 10L, 51L);
                ResourceEntry resourceEntry94 = new ResourceEntry(LocaleSets.ofLanguage("ms"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ms/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry95 = new ResourceEntry(LocaleSets.ofLanguage("my"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-my/strings.commonMain.cvr", 10L, 87L);
                ResourceEntry resourceEntry96 = new ResourceEntry(LocaleSets.ofLanguage("ne"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ne/strings.commonMain.cvr", 10L, 39L);
                ResourceEntry resourceEntry97 = new ResourceEntry(LocaleSets.ofLanguage("nl"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-nl/strings.commonMain.cvr", 54L, 23L);
                ResourceEntry resourceEntry98 = new ResourceEntry(LocaleSets.ofLanguage("nn"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-nn/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry99 = new ResourceEntry(LocaleSets.ofLanguage("no"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-no/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry100 = new ResourceEntry(LocaleSets.ofLanguage("oc"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-oc/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry101 = new ResourceEntry(LocaleSets.ofLanguage("om"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-om/strings.commonMain.cvr", 10L, 31L);
                ResourceEntry resourceEntry102 = new ResourceEntry(LocaleSets.ofLanguage("or"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-or/strings.commonMain.cvr", 10L, 39L);
                ResourceEntry resourceEntry103 = new ResourceEntry(LocaleSets.ofLanguage("pa"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-pa/strings.commonMain.cvr", 10L, 55L);
                ResourceEntry resourceEntry104 = new ResourceEntry(LocaleSets.ofLanguage("pam"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-pam/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry105 = new ResourceEntry(LocaleSets.ofLanguage("pap"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-pap/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry106 = new ResourceEntry(LocaleSets.ofLanguage("pl"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-pl/strings.commonMain.cvr", 50L, 23L);
                ResourceEntry resourceEntry107 = new ResourceEntry(LocaleSets.ofLanguage("pnb"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-pnb/strings.commonMain.cvr", 10L, 35L);
                ResourceEntry resourceEntry108 = new ResourceEntry(LocaleSets.ofLanguage("ps"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ps/strings.commonMain.cvr", 10L, 35L);
                ResourceEntry resourceEntry109 = new ResourceEntry(LocaleSets.ofLanguage("pt"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-pt/strings.commonMain.cvr", 58L, 27L);
                ResourceEntry resourceEntry110 = new ResourceEntry(LocaleSets.ofLanguage("qu"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-qu/strings.commonMain.cvr", 10L, 35L);
                ResourceEntry resourceEntry111 = new ResourceEntry(LocaleSets.ofLanguage("ro"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ro/strings.commonMain.cvr", 10L, 27L);
                // ru follows attribution 10/59: 10+59+1=70. kilometers_symbol in values-ru then
                // starts at 70+31+1=102.
                ResourceEntry resourceEntry112 = new ResourceEntry(LocaleSets.ofLanguage("ru"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ru/strings.commonMain.cvr", 70L, 31L);
                ResourceEntry resourceEntry113 = new ResourceEntry(LocaleSets.ofLanguage("sd"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-sd/strings.commonMain.cvr", 10L, 35L);
                ResourceEntry resourceEntry114 = new ResourceEntry(LocaleSets.ofLanguage("se"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-se/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry115 = new ResourceEntry(LocaleSets.ofLanguage("si"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-si/strings.commonMain.cvr", 10L, 43L);
                ResourceEntry resourceEntry116 = new ResourceEntry(LocaleSets.ofLanguage("sk"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-sk/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry117 = new ResourceEntry(LocaleSets.ofLanguage("sl"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-sl/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry118 = new ResourceEntry(LocaleSets.ofLanguage("sq"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-sq/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry119 = new ResourceEntry(LocaleSets.ofLanguage("sr"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-sr/strings.commonMain.cvr", 10L, 31L);
                ResourceEntry resourceEntry120 = new ResourceEntry(LocaleSets.ofLanguage("su"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-su/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry121 = new ResourceEntry(LocaleSets.ofLanguage("sv"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-sv/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry122 = new ResourceEntry(LocaleSets.ofLanguage("sw"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-sw/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry123 = new ResourceEntry(LocaleSets.ofLanguage("ta"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ta/strings.commonMain.cvr", 10L, 55L);
                ResourceEntry resourceEntry124 = new ResourceEntry(LocaleSets.ofLanguage("te"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-te/strings.commonMain.cvr", 10L, 47L);
                ResourceEntry resourceEntry125 = new ResourceEntry(LocaleSets.ofLanguage("tg"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-tg/strings.commonMain.cvr", 10L, 31L);
                ResourceEntry resourceEntry126 = new ResourceEntry(LocaleSets.ofLanguage("th"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-th/strings.commonMain.cvr", 10L, 43L);
                ResourceEntry resourceEntry127 = new ResourceEntry(LocaleSets.ofLanguage("tl"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-tl/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry128 = new ResourceEntry(LocaleSets.ofLanguage("tr"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-tr/strings.commonMain.cvr", 54L, 23L);
                ResourceEntry resourceEntry129 = new ResourceEntry(LocaleSets.ofLanguage("tt"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-tt/strings.commonMain.cvr", 10L, 31L);
                ResourceEntry resourceEntry130 = new ResourceEntry(LocaleSets.ofLanguage("uk"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-uk/strings.commonMain.cvr", 66L, 31L);
                ResourceEntry resourceEntry131 = new ResourceEntry(LocaleSets.ofLanguage("ur"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ur/strings.commonMain.cvr", 10L, 35L);
                ResourceEntry resourceEntry132 = new ResourceEntry(LocaleSets.ofLanguage("uz"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-uz/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry133 = new ResourceEntry(LocaleSets.ofLanguage("vi"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-vi/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry134 = new ResourceEntry(LocaleSets.ofLanguage("war"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-war/strings.commonMain.cvr", 10L, 23L);
                ResourceEntry resourceEntry135 = new ResourceEntry(LocaleSets.ofLanguage("wuu"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-wuu/strings.commonMain.cvr", 10L, 27L);
                ResourceEntry resourceEntry136 = new ResourceEntry(LocaleSets.ofLanguage("yi"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-yi/strings.commonMain.cvr", 10L, 31L);
                ResourceEntry resourceEntry137 = new ResourceEntry(LocaleSets.ofLanguage("yue"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-yue/strings.commonMain.cvr", 10L, 23L);
                // The Chinese files hold attribution at 10/43, so compass starts at 54 in all
                // four. kilometers_symbol then starts at 54+27+1=82.
                ResourceEntry resourceEntry138 = new ResourceEntry(SetUtils.setOf(new LocaleQualifier[]{new LanguageQualifier("zh"), new RegionQualifier("HK")}), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-zh-rHK/strings.commonMain.cvr", 54L, 27L);
                ResourceEntry resourceEntry139 = new ResourceEntry(SetUtils.setOf(new LocaleQualifier[]{new LanguageQualifier("zh"), new RegionQualifier("MO")}), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-zh-rMO/strings.commonMain.cvr", 54L, 27L);
                ResourceEntry resourceEntry140 = new ResourceEntry(SetUtils.setOf(new LocaleQualifier[]{new LanguageQualifier("zh"), new RegionQualifier("TW")}), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-zh-rTW/strings.commonMain.cvr", 54L, 27L);
                ResourceEntry resourceEntry141 = new ResourceEntry(LocaleSets.ofLanguage("zh"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-zh/strings.commonMain.cvr", 54L, 27L);
                // The default entry is 50/27, matching en, because values and values-en share the
                // same key layout.
                return new StringResourceItem("string:compass", SetUtils.setOf(new ResourceEntry[]{resourceEntry23, resourceEntry24, resourceEntry25, resourceEntry26, resourceEntry27, resourceEntry28, resourceEntry29, resourceEntry30, resourceEntry31, resourceEntry32, resourceEntry33, resourceEntry34, resourceEntry35, resourceEntry36, resourceEntry37, resourceEntry38, resourceEntry39, resourceEntry40, resourceEntry41, resourceEntry42, resourceEntry43, resourceEntry44, resourceEntry45, resourceEntry46, resourceEntry47, resourceEntry48, resourceEntry49, resourceEntry50, resourceEntry51, resourceEntry52, resourceEntry53, resourceEntry54, resourceEntry55, resourceEntry56, resourceEntry57, resourceEntry58, resourceEntry59, resourceEntry60, resourceEntry61, resourceEntry62, resourceEntry63, resourceEntry64, resourceEntry65, resourceEntry66, resourceEntry67, resourceEntry68, resourceEntry69, resourceEntry70, resourceEntry71, resourceEntry72, resourceEntry73, resourceEntry74, resourceEntry75, resourceEntry76, resourceEntry77, resourceEntry78, resourceEntry79, resourceEntry80, resourceEntry81, resourceEntry82, resourceEntry83, resourceEntry84, resourceEntry85, resourceEntry86, resourceEntry87, resourceEntry88, resourceEntry89, resourceEntry90, resourceEntry91, resourceEntry92, resourceEntry93, resourceEntry94, resourceEntry95, resourceEntry96, resourceEntry97, resourceEntry98, resourceEntry99, resourceEntry100, resourceEntry101, resourceEntry102, resourceEntry103, resourceEntry104, resourceEntry105, resourceEntry106, resourceEntry107, resourceEntry108, resourceEntry109, resourceEntry110, resourceEntry111, resourceEntry112, resourceEntry113, resourceEntry114, resourceEntry115, resourceEntry116, resourceEntry117, resourceEntry118, resourceEntry119, resourceEntry120, resourceEntry121, resourceEntry122, resourceEntry123, resourceEntry124, resourceEntry125, resourceEntry126, resourceEntry127, resourceEntry128, resourceEntry129, resourceEntry130, resourceEntry131, resourceEntry132, resourceEntry133, resourceEntry134, resourceEntry135, resourceEntry136, resourceEntry137, resourceEntry138, resourceEntry139, resourceEntry140, resourceEntry141, new ResourceEntry(DefaultQualifier.INSTANCE, "composeResources/dev.sargunv.maplibrecompose.material3.generated/values/strings.commonMain.cvr", 50L, 27L)}));
            case 15:
                // Id 15 builds string:feet_symbol with only en and default entries at 78/23. In
                // those files, kilometers_symbol starts next, at 78+23+1=102.
                ResourceEntry resourceEntry142 = new ResourceEntry(LocaleSets.ofLanguage("en"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-en/strings.commonMain.cvr", 78L, 23L);
                return new StringResourceItem("string:feet_symbol", SetUtils.setOf(new ResourceEntry[]{resourceEntry142, new ResourceEntry(DefaultQualifier.INSTANCE, "composeResources/dev.sargunv.maplibrecompose.material3.generated/values/strings.commonMain.cvr", 78L, 23L)}));
            case 16:
                // Id 16 builds string:kilometers_symbol. Its start shifts with the earlier keys in
                // each file: av has none and starts at 10, ba has compass 10/31 and starts at 42,
                // and ar has both and starts at 66+31+1=98.
                ResourceEntry resourceEntry143 = new ResourceEntry(LocaleSets.ofLanguage("ar"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ar/strings.commonMain.cvr", 98L, 33L);
                ResourceEntry resourceEntry144 = new ResourceEntry(LocaleSets.ofLanguage("av"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-av/strings.commonMain.cvr", 10L, 33L);
                ResourceEntry resourceEntry145 = new ResourceEntry(LocaleSets.ofLanguage("ba"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ba/strings.commonMain.cvr", 42L, 33L);
                ResourceEntry resourceEntry146 = new ResourceEntry(LocaleSets.ofLanguage("be"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-be/strings.commonMain.cvr", 42L, 33L);
                ResourceEntry resourceEntry147 = new ResourceEntry(LocaleSets.ofLanguage("bg"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-bg/strings.commonMain.cvr", 42L, 33L);
                ResourceEntry resourceEntry148 = new ResourceEntry(LocaleSets.ofLanguage("ce"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ce/strings.commonMain.cvr", 10L, 33L);
                ResourceEntry resourceEntry149 = new ResourceEntry(LocaleSets.ofLanguage("cu"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-cu/strings.commonMain.cvr", 10L, 33L);
                ResourceEntry resourceEntry150 = new ResourceEntry(LocaleSets.ofLanguage("cv"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-cv/strings.commonMain.cvr", 42L, 33L);
                // en reaches 102 through attribution, compass and feet_symbol. The default entry
                // at the end repeats 102/29.
                ResourceEntry resourceEntry151 = new ResourceEntry(LocaleSets.ofLanguage("en"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-en/strings.commonMain.cvr", 102L, 29L);
                ResourceEntry resourceEntry152 = new ResourceEntry(LocaleSets.ofLanguage("hy"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-hy/strings.commonMain.cvr", 58L, 33L);
                ResourceEntry resourceEntry153 = new ResourceEntry(LocaleSets.ofLanguage("ka"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ka/strings.commonMain.cvr", 54L, 33L);
                ResourceEntry resourceEntry154 = new ResourceEntry(LocaleSets.ofLanguage("kk"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-kk/strings.commonMain.cvr", 42L, 33L);
                ResourceEntry resourceEntry155 = new ResourceEntry(LocaleSets.ofLanguage("ky"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ky/strings.commonMain.cvr", 42L, 33L);
                ResourceEntry resourceEntry156 = new ResourceEntry(LocaleSets.ofLanguage("mk"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-mk/strings.commonMain.cvr", 42L, 33L);
                ResourceEntry resourceEntry157 = new ResourceEntry(LocaleSets.ofLanguage("mn"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-mn/strings.commonMain.cvr", 42L, 33L);
                // ru also starts at 102, but through attribution and compass (70+31+1), since
                // values-ru has no feet_symbol.
                ResourceEntry resourceEntry158 = new ResourceEntry(LocaleSets.ofLanguage("ru"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-ru/strings.commonMain.cvr", 102L, 33L);
                ResourceEntry resourceEntry159 = new ResourceEntry(LocaleSets.ofLanguage("sd"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-sd/strings.commonMain.cvr", 46L, 33L);
                ResourceEntry resourceEntry160 = new ResourceEntry(LocaleSets.ofLanguage("tg"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-tg/strings.commonMain.cvr", 42L, 33L);
                ResourceEntry resourceEntry161 = new ResourceEntry(LocaleSets.ofLanguage("th"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-th/strings.commonMain.cvr", 54L, 33L);
                ResourceEntry resourceEntry162 = new ResourceEntry(LocaleSets.ofLanguage("tt"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-tt/strings.commonMain.cvr", 42L, 33L);
                ResourceEntry resourceEntry163 = new ResourceEntry(LocaleSets.ofLanguage("uk"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-uk/strings.commonMain.cvr", 98L, 33L);
                ResourceEntry resourceEntry164 = new ResourceEntry(SetUtils.setOf(new LocaleQualifier[]{new LanguageQualifier("zh"), new RegionQualifier("HK")}), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-zh-rHK/strings.commonMain.cvr", 82L, 33L);
                ResourceEntry resourceEntry165 = new ResourceEntry(SetUtils.setOf(new LocaleQualifier[]{new LanguageQualifier("zh"), new RegionQualifier("MO")}), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-zh-rMO/strings.commonMain.cvr", 82L, 33L);
                ResourceEntry resourceEntry166 = new ResourceEntry(SetUtils.setOf(new LocaleQualifier[]{new LanguageQualifier("zh"), new RegionQualifier("TW")}), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-zh-rTW/strings.commonMain.cvr", 82L, 33L);
                ResourceEntry resourceEntry167 = new ResourceEntry(LocaleSets.ofLanguage("zh"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-zh/strings.commonMain.cvr", 82L, 33L);
                return new StringResourceItem("string:kilometers_symbol", SetUtils.setOf(new ResourceEntry[]{resourceEntry143, resourceEntry144, resourceEntry145, resourceEntry146, resourceEntry147, resourceEntry148, resourceEntry149, resourceEntry150, resourceEntry151, resourceEntry152, resourceEntry153, resourceEntry154, resourceEntry155, resourceEntry156, resourceEntry157, resourceEntry158, resourceEntry159, resourceEntry160, resourceEntry161, resourceEntry162, resourceEntry163, resourceEntry164, resourceEntry165, resourceEntry166, resourceEntry167, new ResourceEntry(DefaultQualifier.INSTANCE, "composeResources/dev.sargunv.maplibrecompose.material3.generated/values/strings.commonMain.cvr", 102L, 29L)}));
            case 17:
                // Id 17 builds string:library_name at 132/44 in values-en and values, following
                // kilometers_symbol at 102+29+1=132.
                ResourceEntry resourceEntry168 = new ResourceEntry(LocaleSets.ofLanguage("en"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-en/strings.commonMain.cvr", 132L, 44L);
                return new StringResourceItem("string:library_name", SetUtils.setOf(new ResourceEntry[]{resourceEntry168, new ResourceEntry(DefaultQualifier.INSTANCE, "composeResources/dev.sargunv.maplibrecompose.material3.generated/values/strings.commonMain.cvr", 132L, 44L)}));
            case 18:
                // Id 18 delegates to a helper. The helper still returns a new item on every call.
                return createMetersSymbolResource();
            case 19:
                // Id 19 builds string:miles_symbol at 203/24, right after meters_symbol in those
                // files (177+25+1=203).
                ResourceEntry resourceEntry169 = new ResourceEntry(LocaleSets.ofLanguage("en"), "composeResources/dev.sargunv.maplibrecompose.material3.generated/values-en/strings.commonMain.cvr", 203L, 24L);
                return new StringResourceItem("string:miles_symbol", SetUtils.setOf(new ResourceEntry[]{resourceEntry169, new ResourceEntry(DefaultQualifier.INSTANCE, "composeResources/dev.sargunv.maplibrecompose.material3.generated/values/strings.commonMain.cvr", 203L, 24L)}));
            case 20:
                // Id 20 delegates to the yards helper, which closes the values-en chain.
                return createYardsSymbolResource();
            case 21:
                try {
                    // Id 21 finds a zero-argument method named getThreadSession declared on
                    // SQLiteDatabase itself. getDeclaredMethod does not search superclasses.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new java.lang.Class[0]);
                    // setAccessible(true) lets later reflective calls go through regardless of the
                    // method's declared access. It is applied once, before the Method is handed
                    // out.
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (java.lang.Throwable th) {
                    // Any Throwable yields null, for example NoSuchMethodException when no such
                    // method is declared or an exception from setAccessible. Callers must treat
                    // null as "not available".
                    return null;
                }
            case 22:
                try {
                    // Id 22 reads a Method from a lazily computed value. A non-Method value makes
                    // the cast throw ClassCastException, which the catch turns into null.
                    Method method = (Method) ((uc.LazyValue) r5.ReflectionCache.lazyMethod).getValue();
                    if (method != null) {
                        // The lookup then targets the class this Method returns, not
                        // SQLiteDatabase. The beginTransaction found belongs to that class.
                        java.lang.Class<?> returnType = method.getReturnType();
                        if (returnType != null) {
                            // The parameter types must match exactly and in order: int,
                            // SQLiteTransactionListener, int, CancellationSignal. Any other
                            // signature throws NoSuchMethodException and ends in null.
                            return returnType.getDeclaredMethod("beginTransaction", new java.lang.Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                } catch (java.lang.Throwable th2) {
                }
                // Reached when the lazy Method or its return type is null, or when any step above
                // threw.
                return null;
            case 23:
                // reading the key first makes sure its holder class is initialised
                x0.ResourceKey resourceKey = s.SharedState.key;
                // Returns the static value as it stands at the time of the call, so id 23 hands
                // out a shared object rather than a new one.
                return s.SharedInstance.value;
            case 24:
                // Ids 24 and 25 build a new object on each call. IndexHolder receives 0 as its
                // constructor argument.
                return new s.StateHolder();
            case 25:
                return new s.IndexHolder(0);
            case 26:
                // Each id 26 call probes the volume again and builds a separate DiskCache. Two
                // calls give two cache objects over the same directory.
                return createDiskCache();
            case 27:
                // Ids 27 and 28 both read InstanceHolder.key first, as id 23 does with its key.
                // They then return different static values: DefaultInstance for 27 and
                // FallbackInstance for 28.
                x0.ResourceKey resourceKey2 = ui.InstanceHolder.key;
                return ui.DefaultInstance.value;
            case 28:
                x0.ResourceKey resourceKey3 = ui.InstanceHolder.key;
                return ui.FallbackInstance.value;
            default:
                // Any id not matched above, such as 29 or -1, ends here. It gets whatever
                // ColorSchemeFactory.create returns for fixed arguments: a run of 0L values
                // followed by the ints -1 and 65535. Since this branch accepts every remaining id,
                // a mistyped classId shows up only in how the caller uses the result.
                return ui.ColorSchemeFactory.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1,
                        65535);
        }
    }
}
