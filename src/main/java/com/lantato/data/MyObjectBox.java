package com.lantato.data;

import com.lantato.data.db.AnnotationDTO_;
import com.lantato.data.db.AnnotationLayer_;
import com.lantato.data.db.Bookmark_;
import com.lantato.data.db.DbRevision_;
import com.lantato.data.db.FavoriteComposer_;
import com.lantato.data.db.FavoriteWork_;
import com.lantato.data.db.Genre_;
import com.lantato.data.db.LantatoPage_;
import com.lantato.data.db.JumpButton_;
import com.lantato.data.db.LastVisited_;
import com.lantato.data.db.LocalFile_;
import com.lantato.data.db.Nationality_;
import com.lantato.data.db.PageFilter_;
import com.lantato.data.db.PageLocalizedName_;
import com.lantato.data.db.PersonLocalizedTitle_;
import com.lantato.data.db.PersonSectionLinker_;
import com.lantato.data.db.PersonSection_;
import com.lantato.data.db.PersonType_;
import com.lantato.data.db.Person_;
import com.lantato.data.db.ScorePageDTO_;
import com.lantato.data.db.ScorePageDataDTO_;
import com.lantato.data.db.SearchResult_;
import com.lantato.data.db.SetList_;
import com.lantato.data.db.ShareAccept_;
import com.lantato.data.db.ShareUser_;
import com.lantato.data.db.Share_;
import com.lantato.data.db.Shareback_;
import com.lantato.data.db.SymbolCore_;
import com.lantato.data.db.TimePeriod_;
import com.lantato.data.db.UndoRedoAction_;
import com.lantato.data.db.UserMerge_;
import com.lantato.data.db.advancedfilter.AdvancedFilterCache_;
import com.lantato.data.db.advancedfilter.AdvancedFilterGroupByComposerCache_;
import com.lantato.data.db.advancedfilter.AdvancedFilter_;
import com.lantato.data.db.advancedfilter.NewInstrument_;
import com.lantato.data.db.automaticfolder.FolderAttributes_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Builds the store schema in two halves that have to agree. buildModel encodes all 37 entities
 * into the byte array given to BoxStoreBuilder, and createStoreBuilder registers one `_.instance`
 * for each of the same 37, in the same alphabetical order. An entity added to one list but not the
 * other leaves them out of step. Throughout, a number is paired with a long, and a repeated pair
 * is always written identically: an entity's `.e` pair reappears at the end of every `.j` call
 * aimed at it, and the highest pairs reappear in buildModel. Editing one copy of a pair without
 * the others breaks that match.
 */
public class MyObjectBox {

    /**
     * SearchResult has no `entityBuilder.d(1)` call. Its `.f(4, ...)` pair repeats the id
     * property's pair, and 4 is the highest property number here.
     */
    private static void defineSearchResultEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("SearchResult");
        entityBuilder.e(15, 6655184578266119233L).f(4, 7454955439001594641L);
        entityBuilder.g("searchQuery", 9).d(1, 2009756162379103571L);
        entityBuilder.g("page", 5).d(2, 8734108297347610413L);
        entityBuilder.g("searchDate", 10).d(3, 4738053753280985390L);
        entityBuilder.g("id", 6).d(4, 7454955439001594641L).c(129);
        // The last two arguments are LantatoPage's `.e` pair (5, ...), and on the next line Person's
        // (11, ...). The relation numbers 7 and 8 are unique across the whole model.
        entityBuilder.j("pages", 7, 6884814536004884445L, 5, 9005636537220091067L);
        entityBuilder.j("composers", 8, 6023678118421549765L, 11, 477165302840854668L);
        entityBuilder.c();
    }

    /**
     * Property numbers here run from 1 to 46 with gaps, and the listing order does not follow
     * them. `.f(46, ...)` repeats shareId's pair, the highest number in use.
     */
    private static void defineSetListEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("SetList");
        entityBuilder.e(16, 5055960914355115419L).f(46, 9027216740617005573L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(1, 5748600129530050268L).c(1);
        entityBuilder.g("items", 9).d(29, 4027358818338169382L).c(2);
        entityBuilder.g("name", 9).d(8, 5336283748980990122L);
        entityBuilder.g("blockHash", 9).d(23, 6451028842194866865L);
        entityBuilder.g("listType", 5).d(5, 4727608887630206006L).c(2);
        entityBuilder.g("isRecent", 1).d(32, 8491033898062518503L);
        entityBuilder.g("lastOpenedIndex", 5).d(30, 4634170976231402689L).c(2);
        entityBuilder.g("lastOpenedIndexPage", 5).d(31, 4325703161448854205L).c(2);
        entityBuilder.g("lastOpenedFlatItemsHash", 9).d(39, 4118338398279027524L);
        // Every property with `.c(2048)`, `.c(1544)` or `.c(520)` carries a second `.e` pair. That
        // number (26 here) is unique across all entities; the highest in the model is 49.
        entityBuilder.g("dbItemId", 9).d(15, 6424226011657880002L).c(2048).e(26, 1918811419179826678L);
        entityBuilder.g("dbCreatedAt", 10).d(16, 6172712756487846603L);
        entityBuilder.g("dbIsEntityDeleted", 1).d(17, 8717245763239846329L).c(2);
        entityBuilder.g("dbUpdatedAt", 10).d(18, 3882399492786458714L);
        entityBuilder.g("dbRevision", 5).d(19, 6216954910806724587L).c(2);
        entityBuilder.g("dbIsSynchronized", 1).d(20, 1857830790628618987L).c(2);
        entityBuilder.g("dbUserId", 9).d(21, 3214383058901464459L);
        entityBuilder.g("dbFileItemId", 9).d(44, 3209609185293149915L);
        entityBuilder.g("shareId", 6).d(46, 9027216740617005573L).c(2);
        entityBuilder.g("itemIdLong", 6).d(34, 135556052742612757L);
        entityBuilder.g("unprocessed", 9).d(26, 677530273352103047L);
        entityBuilder.g("isSyncForbidden", 1).d(27, 7567634976465041970L);
        entityBuilder.g("searchField", 9).d(33, 3502349772044641790L);
        entityBuilder.g("sortKey", 9).d(36, 8530402005794441356L);
        entityBuilder.g("lastOpenedShareId", 6).d(45, 6521574679861354059L).c(2);
        // The target entity is named by string. "ShareUser" must match the name given to
        // `modelBuilder.c` in that entity's define method, so renaming an entity means updating
        // every such string.
        entityBuilder.i("sharerUserId", "ShareUser", "sharerUser", 11).d(42, 4555949388431745859L).c(1544).e(46, 7121217644516115060L);
        entityBuilder.i("shareAcceptId", "ShareAccept", "shareAccept", 11).d(43, 9041998316592451824L).c(1544).e(48, 2608350973291140913L);
        entityBuilder.j("files", 19, 97549773471967982L, 7, 3291919330635986609L);
        entityBuilder.j("bookmarks", 20, 8274991780966806446L, 33, 6215704459309334938L);
        // This relation ends with SetList's own `.e` pair (16, ...), so it links SetList to
        // SetList. Its number, 23, is the highest relation number in the model and is repeated in
        // buildModel.
        entityBuilder.j("setLists", 23, 2366081634256912037L, 16, 5055960914355115419L);
        entityBuilder.c();
    }

    /**
     * The common block of itemId through isSyncForbidden sits at numbers 2–12. Number 4 is
     * skipped, and 22 and 23 are unused. `.f(26, ...)` repeats shareId, the highest.
     */
    private static void defineShareEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("Share");
        entityBuilder.e(41, 1933452675587884525L).f(26, 2235665473737427856L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(1, 8368317175522740135L).c(1);
        entityBuilder.g("itemId", 9).d(2, 5365524579718318126L).c(2048).e(34, 3026627760252615955L);
        entityBuilder.g("userId", 9).d(3, 5264319277338651440L);
        entityBuilder.g("shareId", 6).d(26, 2235665473737427856L).c(2);
        entityBuilder.g("fileItemId", 9).d(5, 5589413863339353553L);
        entityBuilder.g("type", 5).d(6, 5389642416648185234L);
        entityBuilder.g("isEntityDeleted", 1).d(7, 1348165655586064852L);
        entityBuilder.g("createdAt", 10).d(8, 7618144706924684916L);
        entityBuilder.g("updatedAt", 10).d(9, 1899663426290458602L);
        entityBuilder.g("revision", 5).d(10, 1488814693986368102L);
        entityBuilder.g("isSynchronized", 1).d(11, 241096173186304274L);
        entityBuilder.g("isSyncForbidden", 1).d(12, 6495500134568992021L);
        entityBuilder.g("accessKey", 9).d(13, 8034692011515551134L);
        entityBuilder.g("rootItemId", 9).d(14, 9107615497605240552L);
        entityBuilder.g("disableNewAccepts", 5).d(15, 2273705219212262464L);
        entityBuilder.g("recipientCanCopyGeneral", 5).d(16, 1712315687195003004L);
        entityBuilder.g("recipientCanAnnotateGeneral", 5).d(21, 2876275548103741761L);
        entityBuilder.g("recipientCanStartSharebackGeneral", 5).d(17, 4060853798702035217L);
        entityBuilder.g("frozenListItems", 5).d(18, 4532166157364237992L);
        entityBuilder.g("frozenAnnotations", 5).d(19, 7415284275340353174L);
        entityBuilder.g("unprocessed", 9).d(20, 8362000537843755215L);
        // fileId points at "LocalFile" and listId at "SetList", with second pairs 38 and 39.
        entityBuilder.i("fileId", "LocalFile", "file", 11).d(24, 2003713390101099929L).c(1544).e(38, 8514204511975298440L);
        entityBuilder.i("listId", "SetList", "list", 11).d(25, 761325513935574724L).c(1544).e(39, 1007860148149402668L);
        entityBuilder.c();
    }

    /**
     * Same common block as Share, plus the accept-side fields. `.f(26, ...)` matches shareId even
     * though the last listed property is 25, so position in the list says nothing about numbering.
     */
    private static void defineShareAcceptEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("ShareAccept");
        entityBuilder.e(42, 3762450437534786779L).f(26, 3653084428100487648L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(1, 4079142353106352238L).c(1);
        entityBuilder.g("itemId", 9).d(2, 5612714998780656354L).c(2048).e(35, 2917228193020692143L);
        entityBuilder.g("userId", 9).d(3, 8543587930573182898L);
        entityBuilder.g("shareId", 6).d(26, 3653084428100487648L).c(2);
        entityBuilder.g("fileItemId", 9).d(5, 4657843471045952774L);
        entityBuilder.g("type", 5).d(6, 5102814728106538889L);
        entityBuilder.g("isEntityDeleted", 1).d(7, 2815285939672630035L);
        entityBuilder.g("createdAt", 10).d(8, 5799501914842166434L);
        entityBuilder.g("updatedAt", 10).d(9, 3061797251660408986L);
        entityBuilder.g("revision", 5).d(10, 2956457126896625949L);
        entityBuilder.g("isSynchronized", 1).d(11, 4423429692691798608L);
        entityBuilder.g("isSyncForbidden", 1).d(12, 7334995702089559024L);
        entityBuilder.g("acceptId", 6).d(13, 7236416151861126939L);
        entityBuilder.g("sharerId", 6).d(14, 6270170367927701383L);
        entityBuilder.g("rootItemId", 9).d(15, 2059284737510080702L);
        entityBuilder.g("shareback", 5).d(16, 3380694603076467240L);
        entityBuilder.g("recipientCanCopy", 5).d(17, 4067743119303937032L);
        entityBuilder.g("recipientCanAnnotate", 5).d(18, 1168609930686016404L);
        entityBuilder.g("recipientCanStartShareback", 5).d(19, 330827183120334811L);
        entityBuilder.g("frozenListItems", 5).d(20, 3575808302741822742L);
        entityBuilder.g("frozenAnnotations", 5).d(21, 4452483910079866358L);
        entityBuilder.g("unprocessed", 9).d(22, 3015047585669315027L);
        entityBuilder.i("fileId", "LocalFile", "file", 11).d(23, 3111732991653982499L).c(1544).e(40, 7155825115942109428L);
        entityBuilder.i("listId", "SetList", "list", 11).d(24, 6020753816501126019L).c(1544).e(41, 2251832890015025989L);
        // The same "ShareUser" link also appears in SetList and LocalFile, each with its own
        // second pair: 44 here, 46 and 45 there.
        entityBuilder.i("sharerUserId", "ShareUser", "sharerUser", 11).d(25, 3878985399276163701L).c(1544).e(44, 2529259547746216362L);
        entityBuilder.c();
    }

    /**
     * `.f(16, ...)` repeats shareId, the last and highest property. itemId's second pair is 43.
     */
    private static void defineShareUserEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("ShareUser");
        entityBuilder.e(44, 1894965991140965672L).f(16, 8575419705729521380L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(1, 6269297491685437398L).c(1);
        entityBuilder.g("itemId", 9).d(2, 2653723266026342870L).c(2048).e(43, 8364896549320259641L);
        entityBuilder.g("userId", 9).d(3, 6205904243323120696L);
        entityBuilder.g("shareId", 6).d(16, 8575419705729521380L).c(2);
        entityBuilder.g("fileItemId", 9).d(5, 7718738209782581460L);
        entityBuilder.g("type", 5).d(6, 6568366853631857297L);
        entityBuilder.g("isEntityDeleted", 1).d(7, 8616469073073259032L);
        entityBuilder.g("createdAt", 10).d(8, 7152741555629000440L);
        entityBuilder.g("updatedAt", 10).d(9, 2703917391429745520L);
        entityBuilder.g("revision", 5).d(10, 4471671555464649145L);
        entityBuilder.g("isSynchronized", 1).d(11, 5556633481561111360L);
        entityBuilder.g("isSyncForbidden", 1).d(12, 3370865574231491392L);
        entityBuilder.g("username", 9).d(13, 6231392269926272949L);
        entityBuilder.g("avatar", 9).d(14, 198947492681912191L);
        entityBuilder.g("unprocessed", 9).d(15, 6272760516808464131L);
        entityBuilder.c();
    }

    /**
     * `.f(15, ...)` repeats shareId. acceptId is a plain property here, not a link to ShareAccept.
     */
    private static void defineSharebackEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("Shareback");
        entityBuilder.e(43, 934674139924939805L).f(15, 7170328344162805413L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(1, 5099738863175754858L).c(1);
        entityBuilder.g("itemId", 9).d(2, 5876354702062113050L).c(2048).e(42, 7870845318908809859L);
        entityBuilder.g("userId", 9).d(3, 2126875267352725977L);
        entityBuilder.g("shareId", 6).d(15, 7170328344162805413L).c(2);
        entityBuilder.g("fileItemId", 9).d(5, 138984112815745258L);
        entityBuilder.g("type", 5).d(6, 7154554798075951484L);
        entityBuilder.g("isEntityDeleted", 1).d(7, 5257022641113487587L);
        entityBuilder.g("createdAt", 10).d(8, 4559259400618882354L);
        entityBuilder.g("updatedAt", 10).d(9, 2762168312886764103L);
        entityBuilder.g("revision", 5).d(10, 4612330681180125802L);
        entityBuilder.g("isSynchronized", 1).d(11, 436490815890884014L);
        entityBuilder.g("isSyncForbidden", 1).d(12, 2685913709762497967L);
        entityBuilder.g("acceptId", 6).d(13, 1371326858597025171L);
        entityBuilder.g("unprocessed", 9).d(14, 4476817890162912661L);
        entityBuilder.c();
    }

    /**
     * sublines is number 6 but is listed before position, number 3. `.f(6, ...)` follows the
     * number, not the order.
     */
    private static void defineSymbolCoreEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("SymbolCore");
        entityBuilder.e(22, 5879217977872422009L).f(6, 9127304339790973424L);
        entityBuilder.g("id", 6).d(1, 7366182919079211228L).c(129);
        entityBuilder.g("symbol", 9).d(2, 3173900140472942142L);
        entityBuilder.g("svgType", 5).d(5, 6793805623785002747L);
        entityBuilder.g("sublines", 9).d(6, 9127304339790973424L);
        entityBuilder.g("position", 5).d(3, 3162955800806260973L);
        entityBuilder.c();
    }

    /**
     * This has the same shape as Genre and Nationality: title, order, id, searchField and sortKey
     * at 1, 2, 3, 4 and 6, with 5 unused. Person's timePeriods relation ends with this entity's
     * (18, ...) pair.
     */
    private static void defineTimePeriodEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("TimePeriod");
        entityBuilder.e(18, 5696369985534073555L).f(6, 8501368976864154404L);
        entityBuilder.d(1);
        entityBuilder.g("title", 9).d(1, 2102179662830096527L);
        entityBuilder.g("order", 5).d(2, 4023681704271455738L);
        entityBuilder.g("id", 6).d(3, 6865510578062379464L).c(129);
        entityBuilder.g("searchField", 9).d(4, 5135011235113966631L);
        entityBuilder.g("sortKey", 9).d(6, 8501368976864154404L);
        entityBuilder.c();
    }

    /**
     * `.f(9, ...)` repeats json. The annotations relation targets AnnotationDTO's (21, ...) pair.
     */
    private static void defineUndoRedoActionEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("UndoRedoAction");
        entityBuilder.e(23, 5881356224335685925L).f(9, 2725169376377481999L);
        entityBuilder.g("fileItemId", 9).d(1, 7619960810978554797L);
        entityBuilder.g("originalPosition", 5).d(2, 8407644386479760390L);
        entityBuilder.g("actionType", 5).d(3, 3105745639828529803L).c(2);
        entityBuilder.g("timestamp", 10).d(4, 3595424560507086208L);
        entityBuilder.g("type", 5).d(8, 4202782671783444391L);
        entityBuilder.g("json", 9).d(9, 2725169376377481999L);
        entityBuilder.g("id", 6).d(5, 7648905322173130928L).c(1);
        // Relation 11 leads to AnnotationDTO. No other relation in the model uses number 11.
        entityBuilder.j("annotations", 11, 5646061191999083170L, 21, 5848737770346378414L);
        entityBuilder.c();
    }

    /**
     * id is number 11 here, not 1. Unlike the other entities with an itemId, this itemId has no
     * `.c(2048)` and no second pair. `.f(16, ...)` repeats shareId.
     */
    private static void defineUnknownItemEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("UnknownItem");
        entityBuilder.e(26, 3278956760277694417L).f(16, 3897488531730513287L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(11, 7598969739387728833L).c(1);
        entityBuilder.g("itemId", 9).d(1, 3297011583742151897L);
        entityBuilder.g("userId", 9).d(2, 2117041376021560845L);
        entityBuilder.g("shareId", 6).d(16, 3897488531730513287L).c(2);
        entityBuilder.g("fileItemId", 9).d(3, 4677624053661087658L);
        entityBuilder.g("type", 5).d(4, 4373138752443763520L);
        entityBuilder.g("isEntityDeleted", 1).d(5, 6102121817241515912L);
        entityBuilder.g("createdAt", 10).d(6, 3060665645153380769L);
        entityBuilder.g("updatedAt", 10).d(7, 5611114783897690546L);
        entityBuilder.g("revision", 5).d(8, 406554451276954095L);
        entityBuilder.g("isSynchronized", 1).d(9, 533708743976340761L);
        entityBuilder.g("isSyncForbidden", 1).d(13, 692427529615925914L);
        entityBuilder.g("unprocessed", 9).d(12, 2614075719894345543L);
        entityBuilder.c();
    }

    /**
     * Entity number 45 is the highest in the model, and itemId's second pair 49 is the highest of
     * all second pairs. buildModel repeats both pairs, so adding a higher entity or another second
     * pair means updating those calls too. shareId is number 4 here, unlike in the sibling
     * entities.
     */
    private static void defineUserMergeEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("UserMerge");
        entityBuilder.e(45, 3263092967525029664L).f(14, 1321814545001704934L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(1, 2910538867551121283L).c(1);
        entityBuilder.g("itemId", 9).d(2, 3741191181201748401L).c(2048).e(49, 6690212438737346893L);
        entityBuilder.g("userId", 9).d(3, 5926892331739647790L);
        entityBuilder.g("shareId", 6).d(4, 7248394716758948983L).c(2);
        entityBuilder.g("fileItemId", 9).d(5, 2895599086046659876L);
        entityBuilder.g("type", 5).d(6, 4470619884612886244L);
        entityBuilder.g("isEntityDeleted", 1).d(7, 8633324146823295832L);
        entityBuilder.g("createdAt", 10).d(8, 6694737216538257358L);
        entityBuilder.g("updatedAt", 10).d(9, 1713839153120286008L);
        entityBuilder.g("revision", 5).d(10, 9130890815976190718L);
        entityBuilder.g("isSynchronized", 1).d(11, 5795606423575648387L);
        entityBuilder.g("isSyncForbidden", 1).d(12, 2467430447914208707L);
        entityBuilder.g("previousUserId", 6).d(13, 2638775901176822816L);
        entityBuilder.g("unprocessed", 9).d(14, 1321814545001704934L);
        entityBuilder.c();
    }

    /**
     * buildModel runs first and its bytes go to the BoxStoreBuilder constructor. Each registration
     * below has a matching define call there. Nothing here opens a store, so each call returns a
     * new builder with the model encoded again.
     */
    public static BoxStoreBuilder createStoreBuilder() {
        BoxStoreBuilder storeBuilder = new BoxStoreBuilder(buildModel());
        // These stay in the same alphabetical order as the define calls in buildModel, so a
        // missing or extra entry is easy to spot.
        storeBuilder.f(AdvancedFilter_.instance);
        storeBuilder.f(AdvancedFilterCache_.instance);
        storeBuilder.f(AdvancedFilterGroupByComposerCache_.instance);
        storeBuilder.f(AnnotationDTO_.instance);
        storeBuilder.f(AnnotationLayer_.instance);
        storeBuilder.f(Bookmark_.instance);
        storeBuilder.f(DbRevision_.instance);
        storeBuilder.f(FavoriteComposer_.instance);
        storeBuilder.f(FavoriteWork_.instance);
        storeBuilder.f(FolderAttributes_.instance);
        storeBuilder.f(Genre_.instance);
        storeBuilder.f(LantatoPage_.instance);
        storeBuilder.f(JumpButton_.instance);
        storeBuilder.f(LastVisited_.instance);
        storeBuilder.f(LocalFile_.instance);
        storeBuilder.f(Nationality_.instance);
        storeBuilder.f(NewInstrument_.instance);
        storeBuilder.f(PageFilter_.instance);
        storeBuilder.f(PageLocalizedName_.instance);
        storeBuilder.f(Person_.instance);
        storeBuilder.f(PersonLocalizedTitle_.instance);
        storeBuilder.f(PersonSection_.instance);
        storeBuilder.f(PersonSectionLinker_.instance);
        storeBuilder.f(PersonType_.instance);
        storeBuilder.f(ScorePageDTO_.instance);
        storeBuilder.f(ScorePageDataDTO_.instance);
        storeBuilder.f(SearchResult_.instance);
        storeBuilder.f(SetList_.instance);
        storeBuilder.f(Share_.instance);
        storeBuilder.f(ShareAccept_.instance);
        storeBuilder.f(ShareUser_.instance);
        storeBuilder.f(Shareback_.instance);
        storeBuilder.f(SymbolCore_.instance);
        storeBuilder.f(TimePeriod_.instance);
        storeBuilder.f(UndoRedoAction_.instance);
        storeBuilder.f(UnknownItem_.instance);
        storeBuilder.f(UserMerge_.instance);
        return storeBuilder;
    }

    /**
     * The three calls before the define calls repeat the highest pairs in use. 45 is UserMerge's
     * entity pair, 49 is UserMerge.itemId's second pair, and 23 is SetList.setLists' relation
     * pair. A later entity 46, second pair 50 or relation 24 would have to be written here as
     * well.
     */
    private static byte[] buildModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.d(45, 3263092967525029664L);
        modelBuilder.e(49, 6690212438737346893L);
        modelBuilder.f(23, 2366081634256912037L);
        // There are 37 define calls, one per registration in createStoreBuilder and in the same
        // order.
        defineAdvancedFilterEntity(modelBuilder);
        defineAdvancedFilterCacheEntity(modelBuilder);
        defineAdvancedFilterGroupByComposerCacheEntity(modelBuilder);
        defineAnnotationDTOEntity(modelBuilder);
        defineAnnotationLayerEntity(modelBuilder);
        defineBookmarkEntity(modelBuilder);
        defineDbRevisionEntity(modelBuilder);
        defineFavoriteComposerEntity(modelBuilder);
        defineFavoriteWorkEntity(modelBuilder);
        defineFolderAttributesEntity(modelBuilder);
        defineGenreEntity(modelBuilder);
        defineLantatoPageEntity(modelBuilder);
        defineJumpButtonEntity(modelBuilder);
        defineLastVisitedEntity(modelBuilder);
        defineLocalFileEntity(modelBuilder);
        defineNationalityEntity(modelBuilder);
        defineNewInstrumentEntity(modelBuilder);
        definePageFilterEntity(modelBuilder);
        definePageLocalizedNameEntity(modelBuilder);
        definePersonEntity(modelBuilder);
        definePersonLocalizedTitleEntity(modelBuilder);
        definePersonSectionEntity(modelBuilder);
        definePersonSectionLinkerEntity(modelBuilder);
        definePersonTypeEntity(modelBuilder);
        defineScorePageDTOEntity(modelBuilder);
        defineScorePageDataDTOEntity(modelBuilder);
        defineSearchResultEntity(modelBuilder);
        defineSetListEntity(modelBuilder);
        defineShareEntity(modelBuilder);
        defineShareAcceptEntity(modelBuilder);
        defineShareUserEntity(modelBuilder);
        defineSharebackEntity(modelBuilder);
        defineSymbolCoreEntity(modelBuilder);
        defineTimePeriodEntity(modelBuilder);
        defineUndoRedoActionEntity(modelBuilder);
        defineUnknownItemEntity(modelBuilder);
        defineUserMergeEntity(modelBuilder);
        return modelBuilder.a();
    }

    /**
     * The filter criteria (instrumentation through anyCategory, numbers 1–6, 22 and 23) all take
     * `.c(2)`. `.f(30, ...)` repeats shareId. 28 and 29 are unused.
     */
    private static void defineAdvancedFilterEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("AdvancedFilter");
        entityBuilder.e(27, 828534686817934080L).f(30, 2025706707841097339L);
        entityBuilder.d(1);
        entityBuilder.g("instrumentation", 9).d(1, 7239679208103262374L).c(2);
        entityBuilder.g("instrumentationChamberGroup", 9).d(23, 7565615288465401334L).c(2);
        entityBuilder.g("workType", 9).d(2, 935251910003356905L).c(2);
        entityBuilder.g("workStyle", 9).d(3, 6083268164552940671L).c(2);
        entityBuilder.g("timePeriod", 9).d(4, 6324830304438392476L).c(2);
        entityBuilder.g("nationality", 9).d(5, 3256348136070320708L).c(2);
        entityBuilder.g("firstPublication", 9).d(6, 1644514251563046564L).c(2);
        entityBuilder.g("anyCategory", 9).d(22, 7026277874992774207L).c(2);
        entityBuilder.g("orderKey", 9).d(19, 7715785336284672941L);
        entityBuilder.g("name", 9).d(17, 7300924103241744191L);
        entityBuilder.g("groupByComposer", 1).d(18, 1241131021249429477L);
        entityBuilder.g("itemId", 9).d(7, 4616307734894456229L).c(2048).e(27, 3850806329930692609L);
        entityBuilder.g("userId", 9).d(8, 1569917589530006122L);
        entityBuilder.g("shareId", 6).d(30, 2025706707841097339L).c(2);
        entityBuilder.g("fileItemId", 9).d(9, 8799491143302816921L);
        entityBuilder.g("isEntityDeleted", 1).d(10, 8424364599698359156L);
        entityBuilder.g("createdAt", 10).d(11, 8263654580357166488L);
        entityBuilder.g("updatedAt", 10).d(12, 5779317514835388628L);
        entityBuilder.g("revision", 5).d(13, 4913000093651163261L);
        entityBuilder.g("isSynchronized", 1).d(14, 3886675060127087504L);
        entityBuilder.g("isSyncForbidden", 1).d(21, 6100227123570568484L);
        entityBuilder.g("id", 6).d(15, 5459603140579330022L).c(1);
        entityBuilder.g("itemIdLong", 6).d(25, 1663937152581898539L);
        entityBuilder.g("unprocessed", 9).d(20, 6553340415263280533L);
        entityBuilder.g("searchField", 9).d(24, 4527547395194638804L);
        entityBuilder.g("sortKey", 9).d(27, 2229435468564166696L);
        entityBuilder.c();
    }

    /**
     * updatedAt is listed first but holds the highest number, 4, which `.f` repeats.
     * composerCaches targets AdvancedFilterGroupByComposerCache's (28, ...) pair, and pages
     * targets LantatoPage's (5, ...).
     */
    private static void defineAdvancedFilterCacheEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("AdvancedFilterCache");
        entityBuilder.e(29, 8002287638801965843L).f(4, 991882636609510269L);
        entityBuilder.d(1);
        entityBuilder.g("updatedAt", 10).d(4, 991882636609510269L);
        entityBuilder.g("id", 6).d(1, 7567907549524296047L).c(1);
        entityBuilder.i("advancedFilterId", "AdvancedFilter", "advancedFilter", 11).d(2, 6303522013842656647L).c(1544).e(12, 3925361459762481424L);
        entityBuilder.j("composerCaches", 16, 5934318468058641434L, 28, 5183971916145744062L);
        entityBuilder.j("pages", 17, 2468282183273128032L, 5, 9005636537220091067L);
        entityBuilder.c();
    }

    /**
     * composerId links to "Person". pages is a third relation onto LantatoPage's (5, ...) pair,
     * after SearchResult.pages and AdvancedFilterCache.pages, and each has its own relation
     * number: 7, 17 and 18.
     */
    private static void defineAdvancedFilterGroupByComposerCacheEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("AdvancedFilterGroupByComposerCache");
        entityBuilder.e(28, 5183971916145744062L).f(3, 7049716401917851363L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(1, 6964878073601162151L).c(1);
        entityBuilder.i("composerId", "Person", "composer", 11).d(3, 7049716401917851363L).c(1544).e(11, 2908281939183504075L);
        entityBuilder.j("pages", 18, 36439313899741799L, 5, 9005636537220091067L);
        entityBuilder.c();
    }

    /**
     * Entity 21 is the target of UndoRedoAction.annotations. annotationType and annotationType2
     * are separate properties with different type codes (5 and 9). `.f(23, ...)` repeats shareId.
     */
    private static void defineAnnotationDTOEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("AnnotationDTO");
        entityBuilder.e(21, 5848737770346378414L).f(23, 1204614469606253079L);
        entityBuilder.d(1);
        entityBuilder.g("itemId", 9).d(6, 2167419695417961215L).c(2048).e(22, 4325439884825011027L);
        entityBuilder.g("pageOriginPosition", 5).d(1, 2855405382368889435L);
        entityBuilder.g("annotation", 9).d(2, 1808119468468586333L);
        entityBuilder.g("annotationType", 5).d(3, 7311443649670299686L).c(2);
        entityBuilder.g("annotationType2", 9).d(20, 7865850642614587858L);
        entityBuilder.g("layerId", 9).d(19, 5050914710498272764L);
        entityBuilder.g("createdAt", 10).d(4, 5868556562627616775L);
        entityBuilder.g("updatedAt", 10).d(10, 4100738759515162803L);
        entityBuilder.g("isEntityDeleted", 1).d(5, 9033410735831032597L);
        entityBuilder.g("fileItemId", 9).d(7, 4627342832625000232L);
        entityBuilder.g("isSynchronized", 1).d(11, 4825539859508808115L);
        entityBuilder.g("isSyncForbidden", 1).d(15, 2232322590953982336L);
        entityBuilder.g("userId", 9).d(12, 4142588373299460596L);
        entityBuilder.g("shareId", 6).d(23, 1204614469606253079L).c(2);
        entityBuilder.g("revision", 5).d(13, 945683100001798045L);
        entityBuilder.g("id", 6).d(8, 3932043087407439012L).c(129);
        entityBuilder.g("unprocessed", 9).d(14, 6470777837885018836L);
        entityBuilder.c();
    }

    /**
     * order uses type code 6 here, while the `order` properties of Genre, TimePeriod and the
     * others use 5.
     */
    private static void defineAnnotationLayerEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("AnnotationLayer");
        entityBuilder.e(39, 6777063305117115159L).f(18, 5973284107876122118L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(1, 530476487885679572L).c(1);
        entityBuilder.g("itemId", 9).d(2, 1743550010233250280L).c(2048).e(28, 8995736103506499680L);
        entityBuilder.g("userId", 9).d(3, 2479966650731271395L);
        entityBuilder.g("shareId", 6).d(18, 5973284107876122118L).c(2);
        entityBuilder.g("fileItemId", 9).d(4, 8450339368187344956L);
        entityBuilder.g("type", 5).d(5, 1236306253547138427L);
        entityBuilder.g("isEntityDeleted", 1).d(6, 2567130557084045580L);
        entityBuilder.g("createdAt", 10).d(7, 8252429001901905717L);
        entityBuilder.g("updatedAt", 10).d(8, 1337797785006427168L);
        entityBuilder.g("revision", 5).d(9, 5507027364421492542L);
        entityBuilder.g("isSynchronized", 1).d(10, 4388951303060177746L);
        entityBuilder.g("isSyncForbidden", 1).d(11, 1401920808784347610L);
        entityBuilder.g("isVisible", 1).d(12, 6197790495667377393L);
        entityBuilder.g("order", 6).d(13, 3091632915649484858L);
        entityBuilder.g("title", 9).d(14, 3318699653962022787L);
        entityBuilder.g("unprocessed", 9).d(15, 8867967906490509909L);
        entityBuilder.c();
    }

    /**
     * Entity 33 is the target of SetList.bookmarks. ownerRelationId links to "LocalFile".
     * mutablePages targets ScorePageDTO's (35, ...) pair, the same target as
     * LocalFile.mutablePages.
     */
    private static void defineBookmarkEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("Bookmark");
        entityBuilder.e(33, 6215704459309334938L).f(30, 3880715754643371359L);
        entityBuilder.d(1);
        entityBuilder.g("itemId", 9).d(2, 3937017228840966675L).c(2048).e(24, 6610368450178033530L);
        entityBuilder.g("fileItemId", 9).d(3, 3540798904672093012L);
        entityBuilder.g("createdAt", 10).d(4, 7003959883969635947L);
        entityBuilder.g("isEntityDeleted", 1).d(5, 3511596282302077032L);
        entityBuilder.g("updatedAt", 10).d(6, 1342837287632664360L);
        entityBuilder.g("revision", 5).d(7, 6827846105666997949L);
        entityBuilder.g("isSynchronized", 1).d(8, 4139926279697314822L);
        entityBuilder.g("isRecent", 1).d(15, 4538122954723225293L);
        entityBuilder.g("userId", 9).d(10, 3762768154728325594L);
        entityBuilder.g("shareId", 6).d(30, 3880715754643371359L).c(2);
        entityBuilder.g("title", 9).d(16, 4500085344255357115L);
        entityBuilder.g("id", 6).d(11, 4509050451566919344L).c(129);
        entityBuilder.g("unprocessed", 9).d(1, 4318174767217289443L);
        entityBuilder.g("lastOpenedPage", 5).d(14, 8265943431797839561L);
        entityBuilder.g("pageOrder", 9).d(23, 1167327718978259304L).c(2);
        entityBuilder.g("searchField", 9).d(25, 2890714694725752850L);
        entityBuilder.g("sortKey", 9).d(27, 3272339823653547734L);
        entityBuilder.i("ownerRelationId", "LocalFile", "ownerRelation", 11).d(13, 7345673659947870176L).c(1544).e(20, 1199916184305571627L);
        entityBuilder.j("mutablePages", 22, 5831360969712714344L, 35, 1956646368560705450L);
        entityBuilder.c();
    }

    /**
     * This entity has no `entityBuilder.d(1)`. id is number 5, numbers 1 and 6 are unused, and
     * `.f(7, ...)` repeats lastNewInstrumentUpdate.
     */
    private static void defineDbRevisionEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbRevision");
        entityBuilder.e(3, 7741664001383003606L).f(7, 2525064111436988018L);
        entityBuilder.g("revision", 5).d(2, 9067360281335716632L);
        entityBuilder.g("lastNavCacheUpdate", 10).d(3, 8611799355780139567L);
        entityBuilder.g("lastPageCountersUpdate", 10).d(4, 7355606612850708341L);
        entityBuilder.g("lastNewInstrumentUpdate", 10).d(7, 2525064111436988018L);
        entityBuilder.g("id", 6).d(5, 5557201337204779262L).c(129);
        entityBuilder.c();
    }

    /**
     * The Person link here uses `.h` with `.c(520)` and no third name. The other Person links
     * (LastVisited, PersonSectionLinker, AdvancedFilterGroupByComposerCache) use `.i` with
     * `.c(1544)`. id is number 10 and unprocessed is 1.
     */
    private static void defineFavoriteComposerEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("FavoriteComposer");
        entityBuilder.e(31, 465052716967042966L).f(22, 8794408913359090718L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(10, 3929047643804196L).c(1);
        entityBuilder.g("itemId", 9).d(2, 4903778320534673844L).c(2048).e(29, 993515627441469130L);
        entityBuilder.g("userId", 9).d(3, 6746853854927902648L);
        entityBuilder.g("shareId", 6).d(22, 8794408913359090718L).c(2);
        entityBuilder.g("fileItemId", 9).d(4, 469025207213197955L);
        entityBuilder.g("isEntityDeleted", 1).d(5, 3669949031764453991L);
        entityBuilder.g("createdAt", 10).d(6, 6377456882280695019L);
        entityBuilder.g("updatedAt", 10).d(7, 2056685843001071190L);
        entityBuilder.g("revision", 5).d(8, 4358169987887008773L);
        entityBuilder.g("isSynchronized", 1).d(9, 789720265629976000L);
        entityBuilder.g("isSyncForbidden", 1).d(12, 4128653736937944730L);
        entityBuilder.g("composer", 9).d(13, 1942732004629192668L);
        entityBuilder.g("workTitle", 9).d(14, 1979753233524794280L);
        entityBuilder.g("unprocessed", 9).d(1, 4791813317897161694L);
        entityBuilder.h("personId", "Person", 11).d(11, 2740081065879610996L).c(520).e(15, 8026997210489826373L);
        entityBuilder.g("searchField", 9).d(16, 6949145690554291019L);
        entityBuilder.g("sortKey", 9).d(19, 4559979040560217286L);
        entityBuilder.c();
    }

    /**
     * Same shape as FavoriteComposer, but the `.h` link goes to "LantatoPage". `.f(23, ...)` repeats
     * shareId.
     */
    private static void defineFavoriteWorkEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("FavoriteWork");
        entityBuilder.e(32, 7786139823188154007L).f(23, 5814168308915749617L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(10, 1652683132261248202L).c(1);
        entityBuilder.g("itemId", 9).d(2, 924366565024873619L).c(2048).e(30, 1439480233393603685L);
        entityBuilder.g("userId", 9).d(3, 7348204339650409039L);
        entityBuilder.g("shareId", 6).d(23, 5814168308915749617L).c(2);
        entityBuilder.g("fileItemId", 9).d(4, 602473712116784407L);
        entityBuilder.g("isEntityDeleted", 1).d(5, 1370437003920722866L);
        entityBuilder.g("createdAt", 10).d(6, 7115337665022003259L);
        entityBuilder.g("updatedAt", 10).d(7, 3583248093453147945L);
        entityBuilder.g("revision", 5).d(8, 5952943532389671713L);
        entityBuilder.g("isSynchronized", 1).d(9, 3866966765974327389L);
        entityBuilder.g("isSyncForbidden", 1).d(13, 3393801463077766520L);
        entityBuilder.g("composer", 9).d(14, 7856548411233115924L);
        entityBuilder.g("workTitle", 9).d(15, 5172266833484380105L);
        entityBuilder.g("unprocessed", 9).d(1, 7711993760834499736L);
        entityBuilder.h("pageId", "LantatoPage", 11).d(12, 7744751024146844916L).c(520).e(17, 2179319768469886945L);
        entityBuilder.g("searchField", 9).d(17, 2371727487051229079L);
        entityBuilder.g("sortKey", 9).d(20, 6008016395072279636L);
        entityBuilder.c();
    }

    /**
     * path and rules sit at 2 and 3, and unprocessed at 1. `.f(18, ...)` repeats shareId.
     */
    private static void defineFolderAttributesEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("FolderAttributes");
        entityBuilder.e(36, 6149626226506087891L).f(18, 6565942358017926189L);
        entityBuilder.d(1);
        entityBuilder.g("path", 9).d(2, 5743326952286976979L);
        entityBuilder.g("rules", 9).d(3, 9084709811821494041L).c(2);
        entityBuilder.g("itemType", 5).d(4, 6647035745270256449L).c(2);
        entityBuilder.g("groupExistingFolders", 1).d(5, 1283346959161417537L);
        entityBuilder.g("itemId", 9).d(6, 5115126581822580893L).c(2048).e(31, 300597519340614915L);
        entityBuilder.g("userId", 9).d(7, 1907087702417533406L);
        entityBuilder.g("shareId", 6).d(18, 6565942358017926189L).c(2);
        entityBuilder.g("fileItemId", 9).d(8, 2631005506112475763L);
        entityBuilder.g("isEntityDeleted", 1).d(9, 870745265879200666L);
        entityBuilder.g("createdAt", 10).d(10, 3032041072441768700L);
        entityBuilder.g("updatedAt", 10).d(11, 2281938315198258032L);
        entityBuilder.g("revision", 5).d(12, 3639329785346559868L);
        entityBuilder.g("isSynchronized", 1).d(13, 8228582718745378110L);
        entityBuilder.g("isSyncForbidden", 1).d(14, 6221192018048074087L);
        entityBuilder.g("id", 6).d(15, 7906912949318287609L).c(1);
        entityBuilder.g("unprocessed", 9).d(1, 6651531993752869414L);
        entityBuilder.c();
    }

    /**
     * LantatoPage.genres ends with this entity's (4, ...) pair.
     */
    private static void defineGenreEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("Genre");
        entityBuilder.e(4, 4917183213244607284L).f(6, 6048024601781262256L);
        entityBuilder.d(1);
        entityBuilder.g("title", 9).d(1, 3692836789477147015L);
        entityBuilder.g("order", 5).d(2, 1125410111927380372L);
        entityBuilder.g("id", 6).d(3, 5195625396727716174L).c(129);
        entityBuilder.g("searchField", 9).d(4, 2672022135549662730L);
        entityBuilder.g("sortKey", 9).d(6, 6048024601781262256L);
        entityBuilder.c();
    }

    /**
     * Three `.j` relations elsewhere end with this (5, 9005636537220091067L) pair, and
     * FavoriteWork and LastVisited name "LantatoPage" by string. `.f(11, ...)` is above the highest
     * property here, 10, and repeats none of them.
     */
    private static void defineLantatoPageEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("LantatoPage");
        entityBuilder.e(5, 9005636537220091067L).f(11, 3069590017718608246L);
        entityBuilder.d(1);
        entityBuilder.g("pageName", 9).d(1, 1531834733256487696L);
        entityBuilder.g("sortKey", 9).d(3, 841153563331890294L);
        entityBuilder.g("isRedirect", 1).d(4, 1862685915720650968L);
        entityBuilder.g("pageCounter", 5).d(5, 4019898296199112019L);
        entityBuilder.g("pageInfo", 9).d(6, 8204496150277305304L).c(2);
        entityBuilder.g("searchSortKey", 5).d(7, 6545419331755710113L);
        entityBuilder.g("id", 6).d(8, 7482887350298215706L).c(129);
        entityBuilder.g("searchField", 9).d(10, 2053791017587493236L);
        entityBuilder.j("linkers", 12, 969593335111956449L, 13, 3563238349345460745L);
        entityBuilder.j("pageFilters", 2, 2827315287436907092L, 9, 2724215907193737522L);
        entityBuilder.j("genres", 3, 3456276729949450818L, 4, 4917183213244607284L);
        entityBuilder.j("localizedNames", 14, 1725324535390396304L, 25, 6492924371610329927L);
        entityBuilder.c();
    }

    /**
     * The button coordinates use type code 7, and the page numbers use 5. `.f(24, ...)` repeats
     * shareId, not coordinatesVersionNumber (21).
     */
    private static void defineJumpButtonEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("JumpButton");
        entityBuilder.e(19, 5215391818454502582L).f(24, 1574734716220905941L);
        entityBuilder.d(1);
        entityBuilder.g("sourcePage", 5).d(10, 3882487515467017721L);
        entityBuilder.g("sourceButtonX", 7).d(11, 4395954276440081273L);
        entityBuilder.g("sourceButtonY", 7).d(12, 3089528042348505515L);
        entityBuilder.g("targetPage", 5).d(13, 3332990489045794760L);
        entityBuilder.g("targetButtonX", 7).d(14, 2865478615922818084L);
        entityBuilder.g("targetButtonY", 7).d(15, 2707099014064941019L);
        entityBuilder.g("itemId", 9).d(1, 4830217081852316787L).c(2048).e(25, 1460022443715692255L);
        entityBuilder.g("userId", 9).d(2, 8570216390991111925L);
        entityBuilder.g("shareId", 6).d(24, 1574734716220905941L).c(2);
        entityBuilder.g("fileItemId", 9).d(16, 2313781599888134258L);
        entityBuilder.g("isEntityDeleted", 1).d(4, 8467846446512967682L);
        entityBuilder.g("createdAt", 10).d(5, 6053927173082152581L);
        entityBuilder.g("updatedAt", 10).d(6, 8667854163353420061L);
        entityBuilder.g("revision", 5).d(7, 5662139341904223153L);
        entityBuilder.g("isSynchronized", 1).d(8, 6899393260213121368L);
        entityBuilder.g("isSyncForbidden", 1).d(19, 3808908356327015511L);
        entityBuilder.g("coordinatesVersionNumber", 5).d(21, 8689220101600010884L);
        entityBuilder.g("id", 6).d(9, 4196170491406788855L).c(1);
        entityBuilder.g("unprocessed", 9).d(18, 8380901097241941904L);
        entityBuilder.c();
    }

    /**
     * Two links, personId to "Person" and pageId to "LantatoPage", with second pairs 13 and 14.
     * `.f(7, ...)` repeats sortKey.
     */
    private static void defineLastVisitedEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("LastVisited");
        entityBuilder.e(30, 3197529987260950149L).f(7, 1945599213179266804L);
        entityBuilder.d(1);
        entityBuilder.g("updatedAt", 10).d(1, 8879517693088210641L);
        entityBuilder.g("id", 6).d(2, 8626886541799271506L).c(1);
        entityBuilder.g("searchField", 9).d(5, 939636770767720051L);
        entityBuilder.g("sortKey", 9).d(7, 1945599213179266804L);
        entityBuilder.i("personId", "Person", "person", 11).d(3, 2284712793258646176L).c(1544).e(13, 2199396426413358366L);
        entityBuilder.i("pageId", "LantatoPage", "page", 11).d(4, 8226331440191154142L).c(1544).e(14, 5035435065854340650L);
        entityBuilder.c();
    }

    /**
     * Besides itemId, three properties carry `.c(2048)` and the lowest second pairs in the model:
     * originalUrl 2, fileHash 3 and lantatoNumber 4. `.f(51, ...)` repeats shareId, the highest
     * property number in any entity. Entity 7 is the target of SetList.files, and "LocalFile" is
     * named by Share, ShareAccept, Bookmark and ScorePageDataDTO.
     */
    private static void defineLocalFileEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("LocalFile");
        entityBuilder.e(7, 3291919330635986609L).f(51, 2115158268799215101L);
        entityBuilder.d(1);
        entityBuilder.g("itemId", 9).d(7, 1340747759997646163L).c(2048).e(23, 1132427831943209707L);
        entityBuilder.g("userId", 9).d(1, 8859598149254170539L);
        entityBuilder.g("shareId", 6).d(51, 2115158268799215101L).c(2);
        entityBuilder.g("fileItemId", 9).d(49, 817278538834236084L);
        entityBuilder.g("isEntityDeleted", 1).d(3, 1260328213735271532L);
        entityBuilder.g("createdAt", 10).d(14, 8650036897395524762L);
        entityBuilder.g("updatedAt", 10).d(4, 2012324002436540950L);
        entityBuilder.g("revision", 5).d(5, 3078188750542352677L);
        entityBuilder.g("isSynchronized", 1).d(6, 4878713616704907023L);
        entityBuilder.g("isSyncForbidden", 1).d(29, 4184874152304885211L);
        entityBuilder.g("id", 6).d(22, 5401430518506487417L).c(129);
        entityBuilder.g("itemType", 5).d(10, 4629550985888936897L).c(2);
        entityBuilder.g("metadata", 9).d(11, 3502772086861926152L).c(2);
        entityBuilder.g("lantatoNumber", 9).d(13, 7853508364004506434L).c(2048).e(4, 5262207587733899974L);
        entityBuilder.g("fileHash", 9).d(12, 1895986434324683119L).c(2048).e(3, 6472703211082829602L);
        entityBuilder.g("convertedFileHash", 9).d(30, 8297604335475042570L);
        entityBuilder.g("originalUrl", 9).d(8, 3685736848547628913L).c(2048).e(2, 6420628212859886091L);
        entityBuilder.g("isTemporary", 1).d(19, 2469873850568445723L);
        entityBuilder.g("expirationDate", 10).d(20, 4841410265233807474L);
        entityBuilder.g("isCommercialRecording", 1).d(18, 6916290637420047689L);
        entityBuilder.g("defLyrVis", 1).d(44, 5470778931383716263L);
        entityBuilder.g("filePath", 9).d(31, 4901398313153587071L);
        entityBuilder.g("firstPageOnRight", 1).d(28, 6062659343136539973L);
        entityBuilder.g("isVideo", 1).d(24, 6543810087139214659L);
        entityBuilder.g("pageOrder", 9).d(32, 8559684206743977814L).c(2);
        entityBuilder.g("pageSettings", 9).d(33, 6883594813517364289L).c(2);
        entityBuilder.g("previewImageLink", 9).d(16, 3510733889700722359L);
        entityBuilder.g("localFileState", 5).d(9, 7210061988397293613L).c(2);
        entityBuilder.g("isRecent", 1).d(17, 3183080076070181424L);
        entityBuilder.g("lastOpenedPage", 5).d(26, 5072951676411881551L);
        entityBuilder.g("unprocessed", 9).d(27, 3543385096082039949L);
        entityBuilder.g("searchField", 9).d(34, 1200735522896957060L);
        entityBuilder.g("fullEqualitySearchField", 9).d(35, 4247422710387417039L);
        entityBuilder.g("sortKey", 9).d(36, 1965484713594108060L);
        entityBuilder.g("lastOpenedShareId", 6).d(50, 556504170560556748L).c(2);
        entityBuilder.i("sharerUserId", "ShareUser", "sharerUser", 11).d(47, 2347145095652055583L).c(1544).e(45, 8080990715608699095L);
        entityBuilder.i("shareAcceptId", "ShareAccept", "shareAccept", 11).d(48, 2737261816178916914L).c(1544).e(47, 7715109347861832995L);
        entityBuilder.j("mutablePages", 21, 3899172355208069848L, 35, 1956646368560705450L);
        entityBuilder.c();
    }

    /**
     * Person.nationalities ends with this entity's (8, ...) pair.
     */
    private static void defineNationalityEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("Nationality");
        entityBuilder.e(8, 9190212862342958922L).f(6, 3587252663735942343L);
        entityBuilder.d(1);
        entityBuilder.g("title", 9).d(1, 2518065553842111119L);
        entityBuilder.g("order", 5).d(2, 6292609596147972611L);
        entityBuilder.g("id", 6).d(3, 3113628064332327468L).c(129);
        entityBuilder.g("searchField", 9).d(4, 7581927655577764513L);
        entityBuilder.g("sortKey", 9).d(6, 3587252663735942343L);
        entityBuilder.c();
    }

    /**
     * `.f(9, ...)` is above the highest property here, 8, and repeats none of them.
     */
    private static void defineNewInstrumentEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("NewInstrument");
        entityBuilder.e(37, 4359198922263460115L).f(9, 1805462835636514572L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(1, 861675677951220729L).c(1);
        entityBuilder.g("itemId", 9).d(2, 1722487588568295601L).c(2048).e(32, 3952041347474705182L);
        entityBuilder.g("itemIdLong", 6).d(3, 2461463268350025384L);
        entityBuilder.g("name", 9).d(4, 3566386012252850817L);
        entityBuilder.g("searchField", 9).d(7, 5591540016002970104L);
        entityBuilder.g("sortKey", 9).d(8, 3217979851872092001L);
        entityBuilder.c();
    }

    /**
     * This entity has no `entityBuilder.d(1)`. LantatoPage.pageFilters ends with this entity's (9,
     * ...) pair.
     */
    private static void definePageFilterEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("PageFilter");
        entityBuilder.e(9, 2724215907193737522L).f(3, 6786865141707126489L);
        entityBuilder.g("title", 9).d(1, 9039011617694838262L);
        entityBuilder.g("order", 5).d(2, 3813187820658658070L);
        entityBuilder.g("id", 6).d(3, 6786865141707126489L).c(129);
        entityBuilder.c();
    }

    /**
     * LantatoPage.localizedNames ends with this entity's (25, ...) pair.
     */
    private static void definePageLocalizedNameEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("PageLocalizedName");
        entityBuilder.e(25, 6492924371610329927L).f(3, 6696100906583109493L);
        entityBuilder.g("locale", 9).d(1, 3121527782255519731L);
        entityBuilder.g("localizedName", 9).d(2, 1671212363489485300L);
        entityBuilder.g("id", 6).d(3, 6696100906583109493L).c(129);
        entityBuilder.c();
    }

    /**
     * `.f(25, ...)` is above the highest property here, 24, and repeats none of them. Entity 11 is
     * the target of SearchResult.composers, and "Person" is named by four links elsewhere.
     */
    private static void definePersonEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("Person");
        entityBuilder.e(11, 477165302840854668L).f(25, 7158722512515862534L);
        entityBuilder.d(1);
        entityBuilder.g("title", 9).d(1, 304783745516812295L);
        entityBuilder.g("dates", 9).d(4, 5689176183404204075L);
        entityBuilder.g("nationality", 9).d(5, 4390364419601065259L);
        entityBuilder.g("timePeriod", 9).d(6, 4858547737251785247L);
        entityBuilder.g("recordingCount", 5).d(7, 2145271789305225111L);
        entityBuilder.g("pictureLink", 9).d(8, 3460380550423613860L);
        entityBuilder.g("wikipediaLink", 9).d(9, 1224438980448328811L);
        entityBuilder.g("sortKey", 9).d(10, 5922513672506896029L);
        entityBuilder.g("pageCounter", 5).d(11, 3354959458014431411L);
        entityBuilder.g("searchSortKey", 5).d(12, 4921270915497881873L);
        entityBuilder.g("id", 6).d(13, 3162269802534915062L).c(129);
        entityBuilder.g("isComposer", 1).d(15, 1598262379775487161L);
        entityBuilder.g("isPerformer", 1).d(23, 907907869910395817L);
        entityBuilder.g("searchField", 9).d(24, 2616669816990287868L);
        entityBuilder.j("personTypes", 4, 8536675566777463644L, 14, 4961123826445075890L);
        entityBuilder.j("nationalities", 5, 7891704135306852902L, 8, 9190212862342958922L);
        entityBuilder.j("timePeriods", 6, 6244454641943611828L, 18, 5696369985534073555L);
        entityBuilder.j("localizedTitles", 13, 3302285130960957014L, 24, 3002238891744217020L);
        entityBuilder.c();
    }

    /**
     * Person.localizedTitles ends with this entity's (24, ...) pair.
     */
    private static void definePersonLocalizedTitleEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("PersonLocalizedTitle");
        entityBuilder.e(24, 3002238891744217020L).f(3, 9045002323609006920L);
        entityBuilder.g("locale", 9).d(1, 7037197928911672304L);
        entityBuilder.g("localizedTitle", 9).d(2, 1695050600149144798L);
        entityBuilder.g("id", 6).d(3, 9045002323609006920L).c(129);
        entityBuilder.c();
    }

    /**
     * This entity is reached only through PersonSectionLinker.personSectionId.
     */
    private static void definePersonSectionEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("PersonSection");
        entityBuilder.e(12, 645573017984096269L).f(3, 7961914725676072112L);
        entityBuilder.g("title", 9).d(1, 5952043311848796469L);
        entityBuilder.g("order", 5).d(2, 413344175401191596L);
        entityBuilder.g("id", 6).d(3, 7961914725676072112L).c(129);
        entityBuilder.c();
    }

    /**
     * LantatoPage.linkers ends with this entity's (13, ...) pair. Each row holds one person link and
     * one section link, with second pairs 7 and 8.
     */
    private static void definePersonSectionLinkerEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("PersonSectionLinker");
        entityBuilder.e(13, 3563238349345460745L).f(3, 3825974600685136744L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(1, 2892706297468574971L).c(129);
        entityBuilder.i("personId", "Person", "person", 11).d(2, 90626396833771726L).c(1544).e(7, 8438584742689357808L);
        entityBuilder.i("personSectionId", "PersonSection", "personSection", 11).d(3, 3825974600685136744L).c(1544).e(8, 8879363071954204251L);
        entityBuilder.c();
    }

    /**
     * Person.personTypes ends with this entity's (14, ...) pair.
     */
    private static void definePersonTypeEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("PersonType");
        entityBuilder.e(14, 4961123826445075890L).f(3, 1812408366528806L);
        entityBuilder.g("title", 9).d(1, 4498910848043592876L);
        entityBuilder.g("order", 5).d(2, 2300675267858548482L);
        entityBuilder.g("id", 6).d(3, 1812408366528806L).c(129);
        entityBuilder.c();
    }

    /**
     * Entity 35 is the target of both Bookmark.mutablePages and LocalFile.mutablePages.
     * contentRelationId links to "ScorePageDataDTO".
     */
    private static void defineScorePageDTOEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("ScorePageDTO");
        entityBuilder.e(35, 1956646368560705450L).f(5, 5216004940906217140L);
        entityBuilder.d(1);
        entityBuilder.g("reorderedPosition", 5).d(1, 5164539245069375713L);
        entityBuilder.g("isVisible", 1).d(2, 7721244218719496593L);
        entityBuilder.g("id", 6).d(3, 5460963818764201414L).c(1);
        entityBuilder.i("contentRelationId", "ScorePageDataDTO", "contentRelation", 11).d(5, 5216004940906217140L).c(1544).e(21, 707316102432420829L);
        entityBuilder.c();
    }

    /**
     * Entity number 10. reorderedPosition and isVisible also appear in ScorePageDTO, under
     * different numbers. `.f(13, ...)` repeats zoomLevel.
     */
    private static void defineScorePageDataDTOEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("ScorePageDataDTO");
        entityBuilder.e(10, 2263873443705847436L).f(13, 4471094426770329517L);
        entityBuilder.d(1);
        entityBuilder.g("originalPosition", 5).d(1, 5885958305071172980L);
        entityBuilder.g("previewFilePath", 9).d(2, 2951698952032800615L);
        entityBuilder.g("zoomLevel", 7).d(13, 4471094426770329517L).c(2);
        entityBuilder.g("isMonochrome", 1).d(10, 3664536337739767440L);
        entityBuilder.g("isAutocorrected", 1).d(11, 629249798396444641L);
        entityBuilder.g("rotation", 7).d(12, 8379163999050790955L);
        entityBuilder.g("id", 6).d(8, 5575470705960402909L).c(129);
        entityBuilder.g("reorderedPosition", 5).d(5, 277101800042112238L);
        entityBuilder.g("isVisible", 1).d(7, 2914217467370768031L);
        entityBuilder.i("parentLocalFileRelationId", "LocalFile", "parentLocalFileRelation", 11).d(9, 8044679817947511011L).c(1544).e(6, 6186041320632777750L);
        entityBuilder.c();
    }
}
