/*
 * Describes the stored schema of 37 entities to ObjectBox and returns a store builder that knows
 * all of them. createStoreBuilder first calls buildModel, which makes one ModelBuilder, records
 * the highest entity, index and relation pairs on it, and then passes that same builder through
 * each define method in turn. Each define method opens one entity with modelBuilder.entity, sets
 * the entity's own pair and lastPropertyId, adds properties, any second index pairs and any
 * relations, and closes the entity with entityDone before the next one starts. The bytes from
 * modelBuilder.build() become the BoxStoreBuilder's model, and createStoreBuilder then registers
 * each entity's _ instance on it and returns it unbuilt.
 */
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
 * into the byte array given to BoxStoreBuilder, and createStoreBuilder registers one `_` instance
 * for each of the same 37, in the same alphabetical order. An entity added to one list but not the
 * other leaves them out of step. Throughout, a number is paired with a long, and a repeated pair
 * is always written identically: an entity's `id` pair reappears at the end of every `relation` call
 * aimed at it, and the highest pairs reappear in buildModel. Editing one copy of a pair without
 * the others breaks that match.
 */
public class MyObjectBox {

    /**
     * SearchResult has no `entityBuilder.flags(1)` call. Its `lastPropertyId(4, ...)` pair repeats the id
     * property's pair, and 4 is the highest property number here.
     */
    private static void defineSearchResultEntity(ModelBuilder modelBuilder) {
        // No link or relation in this model targets SearchResult, so its name string and its (15,
        // ...) pair are referenced only here.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchResult");
        // Entity number 15 is one of 37 distinct entity numbers, which run from 3 to 45 with gaps.
        entityBuilder.id(15, 6655184578266119233L).lastPropertyId(4, 7454955439001594641L);
        // Numbers 1 to 4 are all in use and listed in order, so this entity has no gaps in its
        // property numbering.
        entityBuilder.property("searchQuery", 9).id(1, 2009756162379103571L);
        entityBuilder.property("page", 5).id(2, 8734108297347610413L);
        entityBuilder.property("searchDate", 10).id(3, 4738053753280985390L);
        // id takes flags(129) here, as in 18 of the 37 entities; the other 19 give their id
        // flags(1).
        entityBuilder.property("id", 6).id(4, 7454955439001594641L).flags(129);
        // The last two arguments are LantatoPage's `id` pair (5, ...), and on the next line Person's
        // (11, ...). The relation numbers 7 and 8 are unique across the whole model.
        entityBuilder.relation("pages", 7, 6884814536004884445L, 5, 9005636537220091067L);
        entityBuilder.relation("composers", 8, 6023678118421549765L, 11, 477165302840854668L);
        entityBuilder.entityDone();
    }

    /**
     * Property numbers here run from 1 to 46 with gaps, and the listing order does not follow
     * them. `lastPropertyId(46, ...)` repeats shareId's pair, the highest number in use.
     */
    private static void defineSetListEntity(ModelBuilder modelBuilder) {
        // The only relation ending with SetList's (16, ...) pair is its own setLists. Share and
        // ShareAccept reach SetList only through listId links that name it by string.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SetList");
        // 46 is a property number. It has nothing to do with the second pair 46 on sharerUserId
        // below, because property numbers and second pairs are counted separately.
        entityBuilder.id(16, 5055960914355115419L).lastPropertyId(46, 9027216740617005573L);
        // entityBuilder.flags(1) appears in 28 entities. SearchResult, SymbolCore, UndoRedoAction,
        // DbRevision, PageFilter, PageLocalizedName, PersonLocalizedTitle, PersonSection and
        // PersonType leave it out.
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5748600129530050268L).flags(1);
        // flags(2) marks nine properties here: items, listType, lastOpenedIndex,
        // lastOpenedIndexPage, dbIsEntityDeleted, dbRevision, dbIsSynchronized, shareId and
        // lastOpenedShareId.
        entityBuilder.property("items", 9).id(29, 4027358818338169382L).flags(2);
        entityBuilder.property("name", 9).id(8, 5336283748980990122L);
        entityBuilder.property("blockHash", 9).id(23, 6451028842194866865L);
        entityBuilder.property("listType", 5).id(5, 4727608887630206006L).flags(2);
        entityBuilder.property("isRecent", 1).id(32, 8491033898062518503L);
        entityBuilder.property("lastOpenedIndex", 5).id(30, 4634170976231402689L).flags(2);
        entityBuilder.property("lastOpenedIndexPage", 5).id(31, 4325703161448854205L).flags(2);
        entityBuilder.property("lastOpenedFlatItemsHash", 9).id(39, 4118338398279027524L);
        // Every property with `flags(2048)`, `flags(1544)` or `flags(520)` carries a second `id` pair. That
        // number (26 here) is unique across all entities; the highest in the model is 49.
        entityBuilder.property("dbItemId", 9).id(15, 6424226011657880002L).flags(2048).indexId(26, 1918811419179826678L);
        // The common sync block here is named with a db prefix and takes numbers 15 to 21. Only
        // SetList uses these names, and the numbers belong to this entity alone.
        entityBuilder.property("dbCreatedAt", 10).id(16, 6172712756487846603L);
        // dbIsEntityDeleted, dbRevision and dbIsSynchronized carry flags(2). The unprefixed
        // isEntityDeleted, revision and isSynchronized of Share and its siblings carry no flags.
        entityBuilder.property("dbIsEntityDeleted", 1).id(17, 8717245763239846329L).flags(2);
        entityBuilder.property("dbUpdatedAt", 10).id(18, 3882399492786458714L);
        entityBuilder.property("dbRevision", 5).id(19, 6216954910806724587L).flags(2);
        entityBuilder.property("dbIsSynchronized", 1).id(20, 1857830790628618987L).flags(2);
        entityBuilder.property("dbUserId", 9).id(21, 3214383058901464459L);
        // dbFileItemId is number 44, far outside the 15–21 run of the other db-prefixed
        // properties.
        entityBuilder.property("dbFileItemId", 9).id(44, 3209609185293149915L);
        entityBuilder.property("shareId", 6).id(46, 9027216740617005573L).flags(2);
        // itemIdLong also appears in AdvancedFilter as 25 and in NewInstrument as 3. Each entity
        // numbers its properties on its own.
        entityBuilder.property("itemIdLong", 6).id(34, 135556052742612757L);
        // unprocessed and isSyncForbidden sit at 26 and 27. Both also appear in most of the synced
        // entities, under different numbers.
        entityBuilder.property("unprocessed", 9).id(26, 677530273352103047L);
        entityBuilder.property("isSyncForbidden", 1).id(27, 7567634976465041970L);
        // searchField and sortKey take type code 9 and no flags in every entity that declares
        // them.
        entityBuilder.property("searchField", 9).id(33, 3502349772044641790L);
        entityBuilder.property("sortKey", 9).id(36, 8530402005794441356L);
        // lastOpenedShareId is 45, one below shareId. LocalFile declares the same name at 50, also
        // with flags(2).
        entityBuilder.property("lastOpenedShareId", 6).id(45, 6521574679861354059L).flags(2);
        // The target entity is named by string. "ShareUser" must match the name given to
        // `modelBuilder.entity` in that entity's define method, so renaming an entity means updating
        // every such string.
        entityBuilder.property("sharerUserId", "ShareUser", "sharerUser", 11).id(42, 4555949388431745859L).flags(1544).indexId(46, 7121217644516115060L);
        // shareAcceptId links to ShareAccept with second pair 48, one below the model's highest,
        // 49. LocalFile has a link of the same name with second pair 47.
        entityBuilder.property("shareAcceptId", "ShareAccept", "shareAccept", 11).id(43, 9041998316592451824L).flags(1544).indexId(48, 2608350973291140913L);
        // files ends with LocalFile's (7, ...) pair and bookmarks ends with Bookmark's (33, ...)
        // pair. No other relation uses the relation numbers 19 and 20.
        entityBuilder.relation("files", 19, 97549773471967982L, 7, 3291919330635986609L);
        entityBuilder.relation("bookmarks", 20, 8274991780966806446L, 33, 6215704459309334938L);
        // This relation ends with SetList's own `id` pair (16, ...), so it links SetList to
        // SetList. Its number, 23, is the highest relation number in the model and is repeated in
        // buildModel.
        entityBuilder.relation("setLists", 23, 2366081634256912037L, 16, 5055960914355115419L);
        entityBuilder.entityDone();
    }

    /**
     * The common block of itemId through isSyncForbidden sits at numbers 2–12. Number 4 is
     * skipped, and 22 and 23 are unused. `lastPropertyId(26, ...)` repeats shareId, the highest.
     */
    private static void defineShareEntity(ModelBuilder modelBuilder) {
        // No link or relation names Share. Its fileId and listId point out of it, to LocalFile and
        // SetList.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Share");
        // Entity 41 is one of the five highest entity numbers, together with ShareAccept 42,
        // Shareback 43, ShareUser 44 and UserMerge 45.
        entityBuilder.id(41, 1933452675587884525L).lastPropertyId(26, 2235665473737427856L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8368317175522740135L).flags(1);
        // itemId's second pair here is 34. ShareAccept, Shareback and ShareUser use 35, 42 and 43
        // for the same field name.
        entityBuilder.property("itemId", 9).id(2, 5365524579718318126L).flags(2048).indexId(34, 3026627760252615955L);
        entityBuilder.property("userId", 9).id(3, 5264319277338651440L);
        entityBuilder.property("shareId", 6).id(26, 2235665473737427856L).flags(2);
        entityBuilder.property("fileItemId", 9).id(5, 5589413863339353553L);
        entityBuilder.property("type", 5).id(6, 5389642416648185234L);
        entityBuilder.property("isEntityDeleted", 1).id(7, 1348165655586064852L);
        entityBuilder.property("createdAt", 10).id(8, 7618144706924684916L);
        entityBuilder.property("updatedAt", 10).id(9, 1899663426290458602L);
        entityBuilder.property("revision", 5).id(10, 1488814693986368102L);
        entityBuilder.property("isSynchronized", 1).id(11, 241096173186304274L);
        entityBuilder.property("isSyncForbidden", 1).id(12, 6495500134568992021L);
        // The share-specific fields accessKey through unprocessed take 13 to 21.
        // recipientCanAnnotateGeneral is listed third among the permission fields but takes 21,
        // after unprocessed's 20.
        entityBuilder.property("accessKey", 9).id(13, 8034692011515551134L);
        entityBuilder.property("rootItemId", 9).id(14, 9107615497605240552L);
        // disableNewAccepts and the recipientCan...General fields use type code 5. The
        // isEntityDeleted, isSynchronized and isSyncForbidden fields of the common block use type
        // code 1.
        entityBuilder.property("disableNewAccepts", 5).id(15, 2273705219212262464L);
        entityBuilder.property("recipientCanCopyGeneral", 5).id(16, 1712315687195003004L);
        entityBuilder.property("recipientCanAnnotateGeneral", 5).id(21, 2876275548103741761L);
        entityBuilder.property("recipientCanStartSharebackGeneral", 5).id(17, 4060853798702035217L);
        entityBuilder.property("frozenListItems", 5).id(18, 4532166157364237992L);
        entityBuilder.property("frozenAnnotations", 5).id(19, 7415284275340353174L);
        entityBuilder.property("unprocessed", 9).id(20, 8362000537843755215L);
        // fileId and listId are Share's only links, with second pairs 38 and 39. ShareAccept
        // declares both names again, as properties 23 and 24 with second pairs 40 and 41.
        entityBuilder.property("fileId", "LocalFile", "file", 11).id(24, 2003713390101099929L).flags(1544).indexId(38, 8514204511975298440L);
        entityBuilder.property("listId", "SetList", "list", 11).id(25, 761325513935574724L).flags(1544).indexId(39, 1007860148149402668L);
        entityBuilder.entityDone();
    }

    /**
     * Same common block as Share, plus the accept-side fields. `lastPropertyId(26, ...)` matches shareId even
     * though the last listed property is 25, so position in the list says nothing about numbering.
     */
    private static void defineShareAcceptEntity(ModelBuilder modelBuilder) {
        // ShareAccept is named by string from SetList and LocalFile through their shareAcceptId
        // links. No relation ends with its (42, ...) pair.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ShareAccept");
        entityBuilder.id(42, 3762450437534786779L).lastPropertyId(26, 3653084428100487648L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4079142353106352238L).flags(1);
        // Second pair 35, one above Share's itemId pair of 34.
        entityBuilder.property("itemId", 9).id(2, 5612714998780656354L).flags(2048).indexId(35, 2917228193020692143L);
        entityBuilder.property("userId", 9).id(3, 8543587930573182898L);
        entityBuilder.property("shareId", 6).id(26, 3653084428100487648L).flags(2);
        entityBuilder.property("fileItemId", 9).id(5, 4657843471045952774L);
        entityBuilder.property("type", 5).id(6, 5102814728106538889L);
        entityBuilder.property("isEntityDeleted", 1).id(7, 2815285939672630035L);
        entityBuilder.property("createdAt", 10).id(8, 5799501914842166434L);
        entityBuilder.property("updatedAt", 10).id(9, 3061797251660408986L);
        entityBuilder.property("revision", 5).id(10, 2956457126896625949L);
        entityBuilder.property("isSynchronized", 1).id(11, 4423429692691798608L);
        entityBuilder.property("isSyncForbidden", 1).id(12, 7334995702089559024L);
        // acceptId and sharerId are plain fields with type code 6 at 13 and 14. The link to
        // ShareUser is the separate sharerUserId at 25.
        entityBuilder.property("acceptId", 6).id(13, 7236416151861126939L);
        entityBuilder.property("sharerId", 6).id(14, 6270170367927701383L);
        entityBuilder.property("rootItemId", 9).id(15, 2059284737510080702L);
        // shareback and the recipientCan fields at 16 to 19 drop Share's General suffix, and their
        // numbers differ from Share's too. recipientCanCopy is 17 here, while Share's
        // recipientCanCopyGeneral is 16.
        entityBuilder.property("shareback", 5).id(16, 3380694603076467240L);
        entityBuilder.property("recipientCanCopy", 5).id(17, 4067743119303937032L);
        entityBuilder.property("recipientCanAnnotate", 5).id(18, 1168609930686016404L);
        entityBuilder.property("recipientCanStartShareback", 5).id(19, 330827183120334811L);
        entityBuilder.property("frozenListItems", 5).id(20, 3575808302741822742L);
        entityBuilder.property("frozenAnnotations", 5).id(21, 4452483910079866358L);
        entityBuilder.property("unprocessed", 9).id(22, 3015047585669315027L);
        entityBuilder.property("fileId", "LocalFile", "file", 11).id(23, 3111732991653982499L).flags(1544).indexId(40, 7155825115942109428L);
        entityBuilder.property("listId", "SetList", "list", 11).id(24, 6020753816501126019L).flags(1544).indexId(41, 2251832890015025989L);
        // Three entities link to ShareUser through a sharerUserId, each with its own second pair:
        // this one with 44, LocalFile with 45 and SetList with 46.
        entityBuilder.property("sharerUserId", "ShareUser", "sharerUser", 11).id(25, 3878985399276163701L).flags(1544).indexId(44, 2529259547746216362L);
        entityBuilder.entityDone();
    }

    /**
     * `lastPropertyId(16, ...)` repeats shareId, the last and highest property. itemId's second pair is 43.
     */
    private static void defineShareUserEntity(ModelBuilder modelBuilder) {
        // Entity 44 is the ShareUser named by the sharerUserId links in SetList, ShareAccept and
        // LocalFile. No relation ends with its pair.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ShareUser");
        entityBuilder.id(44, 1894965991140965672L).lastPropertyId(16, 8575419705729521380L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6269297491685437398L).flags(1);
        // Number 4 is skipped here as in Share and ShareAccept, with shareId moved up to 16.
        entityBuilder.property("itemId", 9).id(2, 2653723266026342870L).flags(2048).indexId(43, 8364896549320259641L);
        entityBuilder.property("userId", 9).id(3, 6205904243323120696L);
        entityBuilder.property("shareId", 6).id(16, 8575419705729521380L).flags(2);
        entityBuilder.property("fileItemId", 9).id(5, 7718738209782581460L);
        entityBuilder.property("type", 5).id(6, 6568366853631857297L);
        entityBuilder.property("isEntityDeleted", 1).id(7, 8616469073073259032L);
        entityBuilder.property("createdAt", 10).id(8, 7152741555629000440L);
        entityBuilder.property("updatedAt", 10).id(9, 2703917391429745520L);
        entityBuilder.property("revision", 5).id(10, 4471671555464649145L);
        entityBuilder.property("isSynchronized", 1).id(11, 5556633481561111360L);
        entityBuilder.property("isSyncForbidden", 1).id(12, 3370865574231491392L);
        // username and avatar at 13 and 14 are the only fields besides the common block and
        // unprocessed.
        entityBuilder.property("username", 9).id(13, 6231392269926272949L);
        entityBuilder.property("avatar", 9).id(14, 198947492681912191L);
        entityBuilder.property("unprocessed", 9).id(15, 6272760516808464131L);
        entityBuilder.entityDone();
    }

    /**
     * `lastPropertyId(15, ...)` repeats shareId. acceptId is a plain property here, not a link to ShareAccept.
     */
    private static void defineSharebackEntity(ModelBuilder modelBuilder) {
        // No link or relation names Shareback or ends with its (43, ...) pair.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Shareback");
        entityBuilder.id(43, 934674139924939805L).lastPropertyId(15, 7170328344162805413L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5099738863175754858L).flags(1);
        // Second pair 42, one below ShareUser's itemId pair of 43.
        entityBuilder.property("itemId", 9).id(2, 5876354702062113050L).flags(2048).indexId(42, 7870845318908809859L);
        entityBuilder.property("userId", 9).id(3, 2126875267352725977L);
        entityBuilder.property("shareId", 6).id(15, 7170328344162805413L).flags(2);
        entityBuilder.property("fileItemId", 9).id(5, 138984112815745258L);
        entityBuilder.property("type", 5).id(6, 7154554798075951484L);
        entityBuilder.property("isEntityDeleted", 1).id(7, 5257022641113487587L);
        entityBuilder.property("createdAt", 10).id(8, 4559259400618882354L);
        entityBuilder.property("updatedAt", 10).id(9, 2762168312886764103L);
        entityBuilder.property("revision", 5).id(10, 4612330681180125802L);
        entityBuilder.property("isSynchronized", 1).id(11, 436490815890884014L);
        entityBuilder.property("isSyncForbidden", 1).id(12, 2685913709762497967L);
        // Number 4 is skipped here too, so the block runs 1 to 3 and then 5 to 14, with shareId at
        // 15.
        entityBuilder.property("acceptId", 6).id(13, 1371326858597025171L);
        entityBuilder.property("unprocessed", 9).id(14, 4476817890162912661L);
        entityBuilder.entityDone();
    }

    /**
     * sublines is number 6 but is listed before position, number 3. `lastPropertyId(6, ...)` follows the
     * number, not the order.
     */
    private static void defineSymbolCoreEntity(ModelBuilder modelBuilder) {
        // Entity 22 has no entityBuilder.flags(1), and no link or relation targets it.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SymbolCore");
        entityBuilder.id(22, 5879217977872422009L).lastPropertyId(6, 9127304339790973424L);
        entityBuilder.property("id", 6).id(1, 7366182919079211228L).flags(129);
        entityBuilder.property("symbol", 9).id(2, 3173900140472942142L);
        // svgType is number 5 and number 4 is unused, so the numbers in use are 1, 2, 3, 5 and 6.
        entityBuilder.property("svgType", 5).id(5, 6793805623785002747L);
        entityBuilder.property("sublines", 9).id(6, 9127304339790973424L);
        entityBuilder.property("position", 5).id(3, 3162955800806260973L);
        entityBuilder.entityDone();
    }

    /**
     * Entity 18, the target of Person.timePeriods. It has the same layout as Genre and
     * Nationality: title 1, order 2, id 3 with flags(129), searchField 4 and sortKey 6. Number 5
     * is unused, and lastPropertyId(6, ...) repeats sortKey's pair.
     */
    private static void defineTimePeriodEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TimePeriod");
        entityBuilder.id(18, 5696369985534073555L).lastPropertyId(6, 8501368976864154404L);
        entityBuilder.flags(1);
        entityBuilder.property("title", 9).id(1, 2102179662830096527L);
        entityBuilder.property("order", 5).id(2, 4023681704271455738L);
        entityBuilder.property("id", 6).id(3, 6865510578062379464L).flags(129);
        entityBuilder.property("searchField", 9).id(4, 5135011235113966631L);
        entityBuilder.property("sortKey", 9).id(6, 8501368976864154404L);
        entityBuilder.entityDone();
    }

    /**
     * `lastPropertyId(9, ...)` repeats json. The annotations relation targets AnnotationDTO's (21, ...) pair.
     */
    private static void defineUndoRedoActionEntity(ModelBuilder modelBuilder) {
        // Among the nine entities without entityBuilder.flags(1), this is the only one whose id
        // takes flags(1). The other eight give their id flags(129).
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UndoRedoAction");
        entityBuilder.id(23, 5881356224335685925L).lastPropertyId(9, 2725169376377481999L);
        entityBuilder.property("fileItemId", 9).id(1, 7619960810978554797L);
        entityBuilder.property("originalPosition", 5).id(2, 8407644386479760390L);
        // actionType is the only property here with flags(2). Numbers 6 and 7 are unused.
        entityBuilder.property("actionType", 5).id(3, 3105745639828529803L).flags(2);
        entityBuilder.property("timestamp", 10).id(4, 3595424560507086208L);
        // type and json take 8 and 9 and follow id's number 5. The listing order does not follow
        // the numbers.
        entityBuilder.property("type", 5).id(8, 4202782671783444391L);
        entityBuilder.property("json", 9).id(9, 2725169376377481999L);
        entityBuilder.property("id", 6).id(5, 7648905322173130928L).flags(1);
        // Relation number 11 is used only here.
        entityBuilder.relation("annotations", 11, 5646061191999083170L, 21, 5848737770346378414L);
        entityBuilder.entityDone();
    }

    /**
     * id is number 11 here, not 1. Unlike the other entities with an itemId, this itemId has no
     * `flags(2048)` and no second pair. `lastPropertyId(16, ...)` repeats shareId.
     */
    private static void defineUnknownItemEntity(ModelBuilder modelBuilder) {
        // Entity 26 is named by no link and targeted by no relation.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UnknownItem");
        entityBuilder.id(26, 3278956760277694417L).lastPropertyId(16, 3897488531730513287L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(11, 7598969739387728833L).flags(1);
        entityBuilder.property("itemId", 9).id(1, 3297011583742151897L);
        entityBuilder.property("userId", 9).id(2, 2117041376021560845L);
        entityBuilder.property("shareId", 6).id(16, 3897488531730513287L).flags(2);
        // itemId takes 1 here, so the common block is shifted down compared with Share. fileItemId
        // is 3, type is 4 and so on up to isSynchronized at 9.
        entityBuilder.property("fileItemId", 9).id(3, 4677624053661087658L);
        entityBuilder.property("type", 5).id(4, 4373138752443763520L);
        entityBuilder.property("isEntityDeleted", 1).id(5, 6102121817241515912L);
        entityBuilder.property("createdAt", 10).id(6, 3060665645153380769L);
        entityBuilder.property("updatedAt", 10).id(7, 5611114783897690546L);
        entityBuilder.property("revision", 5).id(8, 406554451276954095L);
        entityBuilder.property("isSynchronized", 1).id(9, 533708743976340761L);
        // isSyncForbidden is 13 and unprocessed 12, while numbers 10, 14 and 15 are unused.
        entityBuilder.property("isSyncForbidden", 1).id(13, 692427529615925914L);
        entityBuilder.property("unprocessed", 9).id(12, 2614075719894345543L);
        entityBuilder.entityDone();
    }

    /**
     * Entity 45 is the highest entity number, and buildModel repeats its pair in lastEntityId. Its
     * itemId second pair 49 is likewise the highest and is repeated in lastIndexId. shareId takes
     * number 4 here, unlike Share, so properties 1 to 14 have no gaps and lastPropertyId(14, ...)
     * repeats unprocessed.
     */
    private static void defineUserMergeEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserMerge");
        entityBuilder.id(45, 3263092967525029664L).lastPropertyId(14, 1321814545001704934L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2910538867551121283L).flags(1);
        entityBuilder.property("itemId", 9).id(2, 3741191181201748401L).flags(2048).indexId(49, 6690212438737346893L);
        entityBuilder.property("userId", 9).id(3, 5926892331739647790L);
        entityBuilder.property("shareId", 6).id(4, 7248394716758948983L).flags(2);
        entityBuilder.property("fileItemId", 9).id(5, 2895599086046659876L);
        entityBuilder.property("type", 5).id(6, 4470619884612886244L);
        entityBuilder.property("isEntityDeleted", 1).id(7, 8633324146823295832L);
        entityBuilder.property("createdAt", 10).id(8, 6694737216538257358L);
        entityBuilder.property("updatedAt", 10).id(9, 1713839153120286008L);
        entityBuilder.property("revision", 5).id(10, 9130890815976190718L);
        entityBuilder.property("isSynchronized", 1).id(11, 5795606423575648387L);
        entityBuilder.property("isSyncForbidden", 1).id(12, 2467430447914208707L);
        // previousUserId is the only field beyond the common block and unprocessed, and it uses
        // type code 6.
        entityBuilder.property("previousUserId", 6).id(13, 2638775901176822816L);
        entityBuilder.property("unprocessed", 9).id(14, 1321814545001704934L);
        entityBuilder.entityDone();
    }

    /**
     * The model bytes are built first because the BoxStoreBuilder constructor takes them. Each
     * entity's generated _ instance is then registered on that builder. The builder is returned
     * without build() being called, so opening the store is left to the caller.
     */
    public static BoxStoreBuilder createStoreBuilder() {
        BoxStoreBuilder storeBuilder = new BoxStoreBuilder(buildModel());
        // The _ classes expose their instance under two field names, instance and __INSTANCE. Each
        // line must use the name its own class declares, so a new line cannot simply copy the
        // field name from its neighbour.
        storeBuilder.entity(AdvancedFilter_.instance);
        storeBuilder.entity(AdvancedFilterCache_.__INSTANCE);
        storeBuilder.entity(AdvancedFilterGroupByComposerCache_.__INSTANCE);
        storeBuilder.entity(AnnotationDTO_.__INSTANCE);
        storeBuilder.entity(AnnotationLayer_.__INSTANCE);
        storeBuilder.entity(Bookmark_.__INSTANCE);
        storeBuilder.entity(DbRevision_.__INSTANCE);
        storeBuilder.entity(FavoriteComposer_.__INSTANCE);
        storeBuilder.entity(FavoriteWork_.__INSTANCE);
        // FolderAttributes_ is imported from the automaticfolder package. AdvancedFilter_,
        // AdvancedFilterCache_, AdvancedFilterGroupByComposerCache_ and NewInstrument_ come from
        // advancedfilter.
        storeBuilder.entity(FolderAttributes_.instance);
        storeBuilder.entity(Genre_.__INSTANCE);
        storeBuilder.entity(LantatoPage_.__INSTANCE);
        // JumpButton_ is registered after LantatoPage_, at the same position that
        // defineJumpButtonEntity takes after defineLantatoPageEntity in buildModel.
        storeBuilder.entity(JumpButton_.instance);
        storeBuilder.entity(LastVisited_.instance);
        storeBuilder.entity(LocalFile_.__INSTANCE);
        storeBuilder.entity(Nationality_.__INSTANCE);
        storeBuilder.entity(NewInstrument_.instance);
        storeBuilder.entity(PageFilter_.__INSTANCE);
        storeBuilder.entity(PageLocalizedName_.__INSTANCE);
        storeBuilder.entity(Person_.__INSTANCE);
        storeBuilder.entity(PersonLocalizedTitle_.__INSTANCE);
        storeBuilder.entity(PersonSection_.__INSTANCE);
        storeBuilder.entity(PersonSectionLinker_.__INSTANCE);
        storeBuilder.entity(PersonType_.__INSTANCE);
        storeBuilder.entity(ScorePageDTO_.instance);
        storeBuilder.entity(ScorePageDataDTO_.instance);
        storeBuilder.entity(SearchResult_.instance);
        storeBuilder.entity(SetList_.__INSTANCE);
        storeBuilder.entity(Share_.instance);
        storeBuilder.entity(ShareAccept_.__INSTANCE);
        storeBuilder.entity(ShareUser_.instance);
        storeBuilder.entity(Shareback_.instance);
        storeBuilder.entity(SymbolCore_.instance);
        storeBuilder.entity(TimePeriod_.__INSTANCE);
        storeBuilder.entity(UndoRedoAction_.__INSTANCE);
        storeBuilder.entity(UnknownItem_.instance);
        storeBuilder.entity(UserMerge_.__INSTANCE);
        return storeBuilder;
    }

    /**
     * A new ModelBuilder is created on every call, so each call to createStoreBuilder encodes the
     * full schema again.
     */
    private static byte[] buildModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // This pair repeats UserMerge's entity pair. Of the numbers 1 to 45, the eight numbers 1,
        // 2, 6, 17, 20, 34, 38 and 40 are unused, and 45 − 8 gives the 37 entities defined below.
        modelBuilder.lastEntityId(45, 3263092967525029664L);
        // This pair repeats the second pair of UserMerge's itemId. Of the numbers 1 to 49, the ten
        // numbers 1, 5, 9, 10, 16, 18, 19, 33, 36 and 37 are unused, so 49 − 10 = 39 second pairs
        // are in use.
        modelBuilder.lastIndexId(49, 6690212438737346893L);
        // This pair repeats SetList.setLists. Of the numbers 1 to 23, numbers 1, 9, 10 and 15 are
        // unused, so 23 − 4 = 19 relations exist.
        modelBuilder.lastRelationId(23, 2366081634256912037L);
        // Every define method ends with entityDone, so the calls run one after another and none of
        // them nests inside another entity that is still open.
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
        // Targets come both before and after the entities that refer to them. Bookmark is defined
        // before SetList, whose bookmarks relation targets it, while Person comes after
        // AdvancedFilterGroupByComposerCache, whose composerId names it.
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
        // build() runs after the last entityDone. Its bytes are what createStoreBuilder passes to
        // BoxStoreBuilder.
        return modelBuilder.build();
    }

    /**
     * The filter criteria (instrumentation through anyCategory, numbers 1–6, 22 and 23) all take
     * `flags(2)`. `lastPropertyId(30, ...)` repeats shareId. 28 and 29 are unused.
     */
    private static void defineAdvancedFilterEntity(ModelBuilder modelBuilder) {
        // Entity 27, which AdvancedFilterCache names by string through advancedFilterId. No
        // relation ends with its pair.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AdvancedFilter");
        entityBuilder.id(27, 828534686817934080L).lastPropertyId(30, 2025706707841097339L);
        entityBuilder.flags(1);
        entityBuilder.property("instrumentation", 9).id(1, 7239679208103262374L).flags(2);
        // instrumentationChamberGroup is listed second but takes 23, one above anyCategory's 22.
        entityBuilder.property("instrumentationChamberGroup", 9).id(23, 7565615288465401334L).flags(2);
        entityBuilder.property("workType", 9).id(2, 935251910003356905L).flags(2);
        entityBuilder.property("workStyle", 9).id(3, 6083268164552940671L).flags(2);
        entityBuilder.property("timePeriod", 9).id(4, 6324830304438392476L).flags(2);
        entityBuilder.property("nationality", 9).id(5, 3256348136070320708L).flags(2);
        entityBuilder.property("firstPublication", 9).id(6, 1644514251563046564L).flags(2);
        entityBuilder.property("anyCategory", 9).id(22, 7026277874992774207L).flags(2);
        // orderKey, name and groupByComposer take 19, 17 and 18. groupByComposer is the only one
        // of them with type code 1, and none of the three carries flags.
        entityBuilder.property("orderKey", 9).id(19, 7715785336284672941L);
        entityBuilder.property("name", 9).id(17, 7300924103241744191L);
        entityBuilder.property("groupByComposer", 1).id(18, 1241131021249429477L);
        // itemId's second pair is 27, the same number as sortKey's property number below. The two
        // are counted separately, so they do not clash.
        entityBuilder.property("itemId", 9).id(7, 4616307734894456229L).flags(2048).indexId(27, 3850806329930692609L);
        entityBuilder.property("userId", 9).id(8, 1569917589530006122L);
        entityBuilder.property("shareId", 6).id(30, 2025706707841097339L).flags(2);
        entityBuilder.property("fileItemId", 9).id(9, 8799491143302816921L);
        entityBuilder.property("isEntityDeleted", 1).id(10, 8424364599698359156L);
        // This common block has no type property. Its fields run from itemId at 7 to
        // isSynchronized at 14, with isSyncForbidden at 21.
        entityBuilder.property("createdAt", 10).id(11, 8263654580357166488L);
        entityBuilder.property("updatedAt", 10).id(12, 5779317514835388628L);
        entityBuilder.property("revision", 5).id(13, 4913000093651163261L);
        entityBuilder.property("isSynchronized", 1).id(14, 3886675060127087504L);
        entityBuilder.property("isSyncForbidden", 1).id(21, 6100227123570568484L);
        entityBuilder.property("id", 6).id(15, 5459603140579330022L).flags(1);
        entityBuilder.property("itemIdLong", 6).id(25, 1663937152581898539L);
        entityBuilder.property("unprocessed", 9).id(20, 6553340415263280533L);
        entityBuilder.property("searchField", 9).id(24, 4527547395194638804L);
        // sortKey takes 27. Numbers 16 and 26 are unused here too, in addition to 28 and 29.
        entityBuilder.property("sortKey", 9).id(27, 2229435468564166696L);
        entityBuilder.entityDone();
    }

    /**
     * updatedAt is listed first but holds the highest number, 4, which `lastPropertyId` repeats.
     * composerCaches targets AdvancedFilterGroupByComposerCache's (28, ...) pair, and pages
     * targets LantatoPage's (5, ...).
     */
    private static void defineAdvancedFilterCacheEntity(ModelBuilder modelBuilder) {
        // Entity 29 is named by no link string. AdvancedFilterGroupByComposerCache has no relation
        // back to it.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AdvancedFilterCache");
        entityBuilder.id(29, 8002287638801965843L).lastPropertyId(4, 991882636609510269L);
        entityBuilder.flags(1);
        entityBuilder.property("updatedAt", 10).id(4, 991882636609510269L);
        entityBuilder.property("id", 6).id(1, 7567907549524296047L).flags(1);
        // advancedFilterId links to AdvancedFilter with second pair 12. Among properties 1 to 4,
        // number 3 is unused.
        entityBuilder.property("advancedFilterId", "AdvancedFilter", "advancedFilter", 11).id(2, 6303522013842656647L).flags(1544).indexId(12, 3925361459762481424L);
        entityBuilder.relation("composerCaches", 16, 5934318468058641434L, 28, 5183971916145744062L);
        entityBuilder.relation("pages", 17, 2468282183273128032L, 5, 9005636537220091067L);
        entityBuilder.entityDone();
    }

    /**
     * composerId links to "Person". pages is a third relation onto LantatoPage's (5, ...) pair,
     * after SearchResult.pages and AdvancedFilterCache.pages, and each has its own relation
     * number: 7, 17 and 18.
     */
    private static void defineAdvancedFilterGroupByComposerCacheEntity(ModelBuilder modelBuilder) {
        // Entity 28, the target of AdvancedFilterCache.composerCaches. No link names it by string.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AdvancedFilterGroupByComposerCache");
        entityBuilder.id(28, 5183971916145744062L).lastPropertyId(3, 7049716401917851363L);
        entityBuilder.flags(1);
        // Number 2 is unused. composerId at 3 is the highest number, and lastPropertyId repeats
        // its pair.
        entityBuilder.property("id", 6).id(1, 6964878073601162151L).flags(1);
        entityBuilder.property("composerId", "Person", "composer", 11).id(3, 7049716401917851363L).flags(1544).indexId(11, 2908281939183504075L);
        entityBuilder.relation("pages", 18, 36439313899741799L, 5, 9005636537220091067L);
        entityBuilder.entityDone();
    }

    /**
     * Entity 21 is the target of UndoRedoAction.annotations. annotationType and annotationType2
     * are separate properties with different type codes (5 and 9). `lastPropertyId(23, ...)` repeats shareId.
     */
    private static void defineAnnotationDTOEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AnnotationDTO");
        entityBuilder.id(21, 5848737770346378414L).lastPropertyId(23, 1204614469606253079L);
        entityBuilder.flags(1);
        // itemId is listed first but takes number 6, with second pair 22. This common block has no
        // type property, and its fields are spread over 4 to 15, apart from shareId at 23.
        entityBuilder.property("itemId", 9).id(6, 2167419695417961215L).flags(2048).indexId(22, 4325439884825011027L);
        entityBuilder.property("pageOriginPosition", 5).id(1, 2855405382368889435L);
        entityBuilder.property("annotation", 9).id(2, 1808119468468586333L);
        // annotationType is the only annotation field with flags(2).
        entityBuilder.property("annotationType", 5).id(3, 7311443649670299686L).flags(2);
        entityBuilder.property("annotationType2", 9).id(20, 7865850642614587858L);
        // layerId is a field with type code 9 at 19, not a link. No link in the model names
        // AnnotationLayer.
        entityBuilder.property("layerId", 9).id(19, 5050914710498272764L);
        entityBuilder.property("createdAt", 10).id(4, 5868556562627616775L);
        entityBuilder.property("updatedAt", 10).id(10, 4100738759515162803L);
        entityBuilder.property("isEntityDeleted", 1).id(5, 9033410735831032597L);
        entityBuilder.property("fileItemId", 9).id(7, 4627342832625000232L);
        entityBuilder.property("isSynchronized", 1).id(11, 4825539859508808115L);
        entityBuilder.property("isSyncForbidden", 1).id(15, 2232322590953982336L);
        entityBuilder.property("userId", 9).id(12, 4142588373299460596L);
        entityBuilder.property("shareId", 6).id(23, 1204614469606253079L).flags(2);
        entityBuilder.property("revision", 5).id(13, 945683100001798045L);
        // id takes 8 with flags(129). Numbers 9, 16, 17, 18, 21 and 22 are unused.
        entityBuilder.property("id", 6).id(8, 3932043087407439012L).flags(129);
        entityBuilder.property("unprocessed", 9).id(14, 6470777837885018836L);
        entityBuilder.entityDone();
    }

    /**
     * Entity 39 is named by no link or relation. The common block runs from 2 to 11 with shareId
     * moved to 18, so 16 and 17 are unused and lastPropertyId(18, ...) repeats shareId. itemId's
     * second pair is 28.
     */
    private static void defineAnnotationLayerEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AnnotationLayer");
        entityBuilder.id(39, 6777063305117115159L).lastPropertyId(18, 5973284107876122118L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 530476487885679572L).flags(1);
        entityBuilder.property("itemId", 9).id(2, 1743550010233250280L).flags(2048).indexId(28, 8995736103506499680L);
        entityBuilder.property("userId", 9).id(3, 2479966650731271395L);
        entityBuilder.property("shareId", 6).id(18, 5973284107876122118L).flags(2);
        entityBuilder.property("fileItemId", 9).id(4, 8450339368187344956L);
        entityBuilder.property("type", 5).id(5, 1236306253547138427L);
        entityBuilder.property("isEntityDeleted", 1).id(6, 2567130557084045580L);
        entityBuilder.property("createdAt", 10).id(7, 8252429001901905717L);
        entityBuilder.property("updatedAt", 10).id(8, 1337797785006427168L);
        entityBuilder.property("revision", 5).id(9, 5507027364421492542L);
        entityBuilder.property("isSynchronized", 1).id(10, 4388951303060177746L);
        entityBuilder.property("isSyncForbidden", 1).id(11, 1401920808784347610L);
        entityBuilder.property("isVisible", 1).id(12, 6197790495667377393L);
        // order uses type code 6 here. The order fields of Genre, Nationality, TimePeriod,
        // PageFilter, PersonSection and PersonType use 5.
        entityBuilder.property("order", 6).id(13, 3091632915649484858L);
        entityBuilder.property("title", 9).id(14, 3318699653962022787L);
        entityBuilder.property("unprocessed", 9).id(15, 8867967906490509909L);
        entityBuilder.entityDone();
    }

    /**
     * Entity 33, the target of SetList.bookmarks. Numbers go up to shareId's 30, which
     * lastPropertyId repeats, and 9, 12, 17 to 22, 24, 26, 28 and 29 are unused. The common block
     * here has neither type nor isSyncForbidden.
     */
    private static void defineBookmarkEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Bookmark");
        entityBuilder.id(33, 6215704459309334938L).lastPropertyId(30, 3880715754643371359L);
        entityBuilder.flags(1);
        entityBuilder.property("itemId", 9).id(2, 3937017228840966675L).flags(2048).indexId(24, 6610368450178033530L);
        entityBuilder.property("fileItemId", 9).id(3, 3540798904672093012L);
        entityBuilder.property("createdAt", 10).id(4, 7003959883969635947L);
        entityBuilder.property("isEntityDeleted", 1).id(5, 3511596282302077032L);
        entityBuilder.property("updatedAt", 10).id(6, 1342837287632664360L);
        entityBuilder.property("revision", 5).id(7, 6827846105666997949L);
        entityBuilder.property("isSynchronized", 1).id(8, 4139926279697314822L);
        entityBuilder.property("isRecent", 1).id(15, 4538122954723225293L);
        entityBuilder.property("userId", 9).id(10, 3762768154728325594L);
        entityBuilder.property("shareId", 6).id(30, 3880715754643371359L).flags(2);
        entityBuilder.property("title", 9).id(16, 4500085344255357115L);
        entityBuilder.property("id", 6).id(11, 4509050451566919344L).flags(129);
        // unprocessed takes number 1 and is listed near the end.
        entityBuilder.property("unprocessed", 9).id(1, 4318174767217289443L);
        entityBuilder.property("lastOpenedPage", 5).id(14, 8265943431797839561L);
        entityBuilder.property("pageOrder", 9).id(23, 1167327718978259304L).flags(2);
        entityBuilder.property("searchField", 9).id(25, 2890714694725752850L);
        entityBuilder.property("sortKey", 9).id(27, 3272339823653547734L);
        // ownerRelationId links to LocalFile as property 13, with second pair 20.
        entityBuilder.property("ownerRelationId", "LocalFile", "ownerRelation", 11).id(13, 7345673659947870176L).flags(1544).indexId(20, 1199916184305571627L);
        // This relation (22) and LocalFile.mutablePages (21) both end with ScorePageDTO's (35,
        // ...) pair. Two relations to the same target still take two separate relation numbers.
        entityBuilder.relation("mutablePages", 22, 5831360969712714344L, 35, 1956646368560705450L);
        entityBuilder.entityDone();
    }

    /**
     * This entity has no `entityBuilder.flags(1)`. id is number 5, numbers 1 and 6 are unused, and
     * `lastPropertyId(7, ...)` repeats lastNewInstrumentUpdate.
     */
    private static void defineDbRevisionEntity(ModelBuilder modelBuilder) {
        // Entity 3 is the lowest entity number in use, and no link or relation targets it.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbRevision");
        entityBuilder.id(3, 7741664001383003606L).lastPropertyId(7, 2525064111436988018L);
        // revision takes 2 and type code 5, the same type code as the revision fields of the
        // synced entities.
        entityBuilder.property("revision", 5).id(2, 9067360281335716632L);
        entityBuilder.property("lastNavCacheUpdate", 10).id(3, 8611799355780139567L);
        entityBuilder.property("lastPageCountersUpdate", 10).id(4, 7355606612850708341L);
        entityBuilder.property("lastNewInstrumentUpdate", 10).id(7, 2525064111436988018L);
        // id takes number 5 with flags(129), between lastPageCountersUpdate at 4 and
        // lastNewInstrumentUpdate at 7.
        entityBuilder.property("id", 6).id(5, 5557201337204779262L).flags(129);
        entityBuilder.entityDone();
    }

    /**
     * The Person link here uses the three-argument `property` with `flags(520)` and no third name. The other Person links
     * (LastVisited, PersonSectionLinker, AdvancedFilterGroupByComposerCache) use the four-argument `property` with
     * `flags(1544)`. id is number 10 and unprocessed is 1.
     */
    private static void defineFavoriteComposerEntity(ModelBuilder modelBuilder) {
        // Entity 31 is numbered directly before FavoriteWork's 32.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FavoriteComposer");
        entityBuilder.id(31, 465052716967042966L).lastPropertyId(22, 8794408913359090718L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(10, 3929047643804196L).flags(1);
        // itemId's second pair is 29, and the personId link below uses 15.
        entityBuilder.property("itemId", 9).id(2, 4903778320534673844L).flags(2048).indexId(29, 993515627441469130L);
        entityBuilder.property("userId", 9).id(3, 6746853854927902648L);
        entityBuilder.property("shareId", 6).id(22, 8794408913359090718L).flags(2);
        entityBuilder.property("fileItemId", 9).id(4, 469025207213197955L);
        entityBuilder.property("isEntityDeleted", 1).id(5, 3669949031764453991L);
        entityBuilder.property("createdAt", 10).id(6, 6377456882280695019L);
        entityBuilder.property("updatedAt", 10).id(7, 2056685843001071190L);
        entityBuilder.property("revision", 5).id(8, 4358169987887008773L);
        entityBuilder.property("isSynchronized", 1).id(9, 789720265629976000L);
        entityBuilder.property("isSyncForbidden", 1).id(12, 4128653736937944730L);
        // composer and workTitle are fields with type code 9 at 13 and 14, declared next to the
        // personId link.
        entityBuilder.property("composer", 9).id(13, 1942732004629192668L);
        entityBuilder.property("workTitle", 9).id(14, 1979753233524794280L);
        entityBuilder.property("unprocessed", 9).id(1, 4791813317897161694L);
        // The link's second pair 15 is a different count from property numbers. No property here
        // takes the property number 15, and 17, 18, 20 and 21 are unused as well.
        entityBuilder.property("personId", "Person", 11).id(11, 2740081065879610996L).flags(520).indexId(15, 8026997210489826373L);
        entityBuilder.property("searchField", 9).id(16, 6949145690554291019L);
        entityBuilder.property("sortKey", 9).id(19, 4559979040560217286L);
        entityBuilder.entityDone();
    }

    /**
     * Same shape as FavoriteComposer, but the three-argument `property` link goes to "LantatoPage". `lastPropertyId(23, ...)` repeats
     * shareId.
     */
    private static void defineFavoriteWorkEntity(ModelBuilder modelBuilder) {
        // FavoriteWork declares the same field names as FavoriteComposer, but each entity has its
        // own numbers.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FavoriteWork");
        entityBuilder.id(32, 7786139823188154007L).lastPropertyId(23, 5814168308915749617L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(10, 1652683132261248202L).flags(1);
        // itemId's second pair is 30, one above FavoriteComposer's 29.
        entityBuilder.property("itemId", 9).id(2, 924366565024873619L).flags(2048).indexId(30, 1439480233393603685L);
        entityBuilder.property("userId", 9).id(3, 7348204339650409039L);
        entityBuilder.property("shareId", 6).id(23, 5814168308915749617L).flags(2);
        entityBuilder.property("fileItemId", 9).id(4, 602473712116784407L);
        entityBuilder.property("isEntityDeleted", 1).id(5, 1370437003920722866L);
        entityBuilder.property("createdAt", 10).id(6, 7115337665022003259L);
        entityBuilder.property("updatedAt", 10).id(7, 3583248093453147945L);
        entityBuilder.property("revision", 5).id(8, 5952943532389671713L);
        entityBuilder.property("isSynchronized", 1).id(9, 3866966765974327389L);
        // isSyncForbidden takes 13 here, against 12 in FavoriteComposer, because pageId takes 12
        // here where personId takes 11 there.
        entityBuilder.property("isSyncForbidden", 1).id(13, 3393801463077766520L);
        entityBuilder.property("composer", 9).id(14, 7856548411233115924L);
        entityBuilder.property("workTitle", 9).id(15, 5172266833484380105L);
        entityBuilder.property("unprocessed", 9).id(1, 7711993760834499736L);
        // The second pair 17 and the property number 17 of searchField below are counted
        // separately and do not clash.
        entityBuilder.property("pageId", "LantatoPage", 11).id(12, 7744751024146844916L).flags(520).indexId(17, 2179319768469886945L);
        entityBuilder.property("searchField", 9).id(17, 2371727487051229079L);
        entityBuilder.property("sortKey", 9).id(20, 6008016395072279636L);
        entityBuilder.entityDone();
    }

    /**
     * path and rules sit at 2 and 3, and unprocessed at 1. `lastPropertyId(18, ...)` repeats shareId.
     */
    private static void defineFolderAttributesEntity(ModelBuilder modelBuilder) {
        // Entity 36, whose _ class comes from the automaticfolder package. No link names it.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FolderAttributes");
        entityBuilder.id(36, 6149626226506087891L).lastPropertyId(18, 6565942358017926189L);
        entityBuilder.flags(1);
        entityBuilder.property("path", 9).id(2, 5743326952286976979L);
        entityBuilder.property("rules", 9).id(3, 9084709811821494041L).flags(2);
        // itemType takes type code 5 and flags(2). LocalFile's itemType has the same code and
        // flags at number 10.
        entityBuilder.property("itemType", 5).id(4, 6647035745270256449L).flags(2);
        entityBuilder.property("groupExistingFolders", 1).id(5, 1283346959161417537L);
        // itemId's second pair is 31.
        entityBuilder.property("itemId", 9).id(6, 5115126581822580893L).flags(2048).indexId(31, 300597519340614915L);
        entityBuilder.property("userId", 9).id(7, 1907087702417533406L);
        entityBuilder.property("shareId", 6).id(18, 6565942358017926189L).flags(2);
        entityBuilder.property("fileItemId", 9).id(8, 2631005506112475763L);
        entityBuilder.property("isEntityDeleted", 1).id(9, 870745265879200666L);
        entityBuilder.property("createdAt", 10).id(10, 3032041072441768700L);
        entityBuilder.property("updatedAt", 10).id(11, 2281938315198258032L);
        entityBuilder.property("revision", 5).id(12, 3639329785346559868L);
        entityBuilder.property("isSynchronized", 1).id(13, 8228582718745378110L);
        entityBuilder.property("isSyncForbidden", 1).id(14, 6221192018048074087L);
        // id takes number 15 with flags(1). Numbers 16 and 17 are unused, below shareId's 18.
        entityBuilder.property("id", 6).id(15, 7906912949318287609L).flags(1);
        entityBuilder.property("unprocessed", 9).id(1, 6651531993752869414L);
        entityBuilder.entityDone();
    }

    /**
     * LantatoPage.genres ends with this entity's (4, ...) pair.
     */
    private static void defineGenreEntity(ModelBuilder modelBuilder) {
        // Entity 4 is one of the three entities whose layout is title, order, id, searchField and
        // sortKey. The other two are Nationality and TimePeriod.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Genre");
        entityBuilder.id(4, 4917183213244607284L).lastPropertyId(6, 6048024601781262256L);
        entityBuilder.flags(1);
        entityBuilder.property("title", 9).id(1, 3692836789477147015L);
        entityBuilder.property("order", 5).id(2, 1125410111927380372L);
        entityBuilder.property("id", 6).id(3, 5195625396727716174L).flags(129);
        entityBuilder.property("searchField", 9).id(4, 2672022135549662730L);
        // sortKey takes 6 and number 5 is unused, as in Nationality and TimePeriod.
        entityBuilder.property("sortKey", 9).id(6, 6048024601781262256L);
        entityBuilder.entityDone();
    }

    /**
     * Three `relation` calls elsewhere end with this (5, 9005636537220091067L) pair, and
     * FavoriteWork and LastVisited name "LantatoPage" by string. `lastPropertyId(11, ...)` is above the highest
     * property here, 10, and repeats none of them.
     */
    private static void defineLantatoPageEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LantatoPage");
        entityBuilder.id(5, 9005636537220091067L).lastPropertyId(11, 3069590017718608246L);
        entityBuilder.flags(1);
        // pageName takes 1 and number 2 is unused. Number 9 is also unused, between id at 8 and
        // searchField at 10.
        entityBuilder.property("pageName", 9).id(1, 1531834733256487696L);
        entityBuilder.property("sortKey", 9).id(3, 841153563331890294L);
        entityBuilder.property("isRedirect", 1).id(4, 1862685915720650968L);
        entityBuilder.property("pageCounter", 5).id(5, 4019898296199112019L);
        // pageInfo is the only property here apart from id that carries flags.
        entityBuilder.property("pageInfo", 9).id(6, 8204496150277305304L).flags(2);
        // searchSortKey uses type code 5 here, as in Person, while sortKey uses 9.
        entityBuilder.property("searchSortKey", 5).id(7, 6545419331755710113L);
        entityBuilder.property("id", 6).id(8, 7482887350298215706L).flags(129);
        entityBuilder.property("searchField", 9).id(10, 2053791017587493236L);
        // The four outgoing relations take numbers 12, 2, 3 and 14. No other entity uses these
        // numbers.
        entityBuilder.relation("linkers", 12, 969593335111956449L, 13, 3563238349345460745L);
        entityBuilder.relation("pageFilters", 2, 2827315287436907092L, 9, 2724215907193737522L);
        entityBuilder.relation("genres", 3, 3456276729949450818L, 4, 4917183213244607284L);
        entityBuilder.relation("localizedNames", 14, 1725324535390396304L, 25, 6492924371610329927L);
        entityBuilder.entityDone();
    }

    /**
     * The button coordinates use type code 7, and the page numbers use 5. `lastPropertyId(24, ...)` repeats
     * shareId, not coordinatesVersionNumber (21).
     */
    private static void defineJumpButtonEntity(ModelBuilder modelBuilder) {
        // Entity 19. No link or relation targets it.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("JumpButton");
        entityBuilder.id(19, 5215391818454502582L).lastPropertyId(24, 1574734716220905941L);
        entityBuilder.flags(1);
        // sourcePage through targetButtonY take numbers 10 to 15, listed in order.
        entityBuilder.property("sourcePage", 5).id(10, 3882487515467017721L);
        entityBuilder.property("sourceButtonX", 7).id(11, 4395954276440081273L);
        entityBuilder.property("sourceButtonY", 7).id(12, 3089528042348505515L);
        entityBuilder.property("targetPage", 5).id(13, 3332990489045794760L);
        entityBuilder.property("targetButtonX", 7).id(14, 2865478615922818084L);
        entityBuilder.property("targetButtonY", 7).id(15, 2707099014064941019L);
        // itemId takes property number 1, with second pair 25.
        entityBuilder.property("itemId", 9).id(1, 4830217081852316787L).flags(2048).indexId(25, 1460022443715692255L);
        entityBuilder.property("userId", 9).id(2, 8570216390991111925L);
        entityBuilder.property("shareId", 6).id(24, 1574734716220905941L).flags(2);
        // fileItemId takes 16, outside the 4 to 8 run of the other common fields.
        entityBuilder.property("fileItemId", 9).id(16, 2313781599888134258L);
        entityBuilder.property("isEntityDeleted", 1).id(4, 8467846446512967682L);
        entityBuilder.property("createdAt", 10).id(5, 6053927173082152581L);
        entityBuilder.property("updatedAt", 10).id(6, 8667854163353420061L);
        entityBuilder.property("revision", 5).id(7, 5662139341904223153L);
        entityBuilder.property("isSynchronized", 1).id(8, 6899393260213121368L);
        // isSyncForbidden takes 19. Numbers 3, 17, 20, 22 and 23 are unused.
        entityBuilder.property("isSyncForbidden", 1).id(19, 3808908356327015511L);
        entityBuilder.property("coordinatesVersionNumber", 5).id(21, 8689220101600010884L);
        entityBuilder.property("id", 6).id(9, 4196170491406788855L).flags(1);
        entityBuilder.property("unprocessed", 9).id(18, 8380901097241941904L);
        entityBuilder.entityDone();
    }

    /**
     * Two links, personId to "Person" and pageId to "LantatoPage", with second pairs 13 and 14.
     * `lastPropertyId(7, ...)` repeats sortKey.
     */
    private static void defineLastVisitedEntity(ModelBuilder modelBuilder) {
        // Entity 30. No relation targets it.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LastVisited");
        entityBuilder.id(30, 3197529987260950149L).lastPropertyId(7, 1945599213179266804L);
        entityBuilder.flags(1);
        // updatedAt is 1 and id is 2, and number 6 is unused.
        entityBuilder.property("updatedAt", 10).id(1, 8879517693088210641L);
        entityBuilder.property("id", 6).id(2, 8626886541799271506L).flags(1);
        entityBuilder.property("searchField", 9).id(5, 939636770767720051L);
        entityBuilder.property("sortKey", 9).id(7, 1945599213179266804L);
        entityBuilder.property("personId", "Person", "person", 11).id(3, 2284712793258646176L).flags(1544).indexId(13, 2199396426413358366L);
        entityBuilder.property("pageId", "LantatoPage", "page", 11).id(4, 8226331440191154142L).flags(1544).indexId(14, 5035435065854340650L);
        entityBuilder.entityDone();
    }

    /**
     * Besides itemId, three properties carry `flags(2048)` and the lowest second pairs in the model:
     * originalUrl 2, fileHash 3 and lantatoNumber 4. `lastPropertyId(51, ...)` repeats shareId, the highest
     * property number in any entity. Entity 7 is the target of SetList.files, and "LocalFile" is
     * named by Share, ShareAccept, Bookmark and ScorePageDataDTO.
     */
    private static void defineLocalFileEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LocalFile");
        entityBuilder.id(7, 3291919330635986609L).lastPropertyId(51, 2115158268799215101L);
        entityBuilder.flags(1);
        // itemId's property number 7 is the same as the entity number 7, but the two are counted
        // separately.
        entityBuilder.property("itemId", 9).id(7, 1340747759997646163L).flags(2048).indexId(23, 1132427831943209707L);
        entityBuilder.property("userId", 9).id(1, 8859598149254170539L);
        entityBuilder.property("shareId", 6).id(51, 2115158268799215101L).flags(2);
        // fileItemId at 49, lastOpenedShareId at 50 and shareId at 51 are the three highest
        // property numbers in this entity.
        entityBuilder.property("fileItemId", 9).id(49, 817278538834236084L);
        entityBuilder.property("isEntityDeleted", 1).id(3, 1260328213735271532L);
        entityBuilder.property("createdAt", 10).id(14, 8650036897395524762L);
        entityBuilder.property("updatedAt", 10).id(4, 2012324002436540950L);
        entityBuilder.property("revision", 5).id(5, 3078188750542352677L);
        entityBuilder.property("isSynchronized", 1).id(6, 4878713616704907023L);
        entityBuilder.property("isSyncForbidden", 1).id(29, 4184874152304885211L);
        entityBuilder.property("id", 6).id(22, 5401430518506487417L).flags(129);
        entityBuilder.property("itemType", 5).id(10, 4629550985888936897L).flags(2);
        // flags(2) appears on itemType, metadata, pageOrder, pageSettings and localFileState, and
        // on shareId and lastOpenedShareId.
        entityBuilder.property("metadata", 9).id(11, 3502772086861926152L).flags(2);
        entityBuilder.property("lantatoNumber", 9).id(13, 7853508364004506434L).flags(2048).indexId(4, 5262207587733899974L);
        entityBuilder.property("fileHash", 9).id(12, 1895986434324683119L).flags(2048).indexId(3, 6472703211082829602L);
        entityBuilder.property("convertedFileHash", 9).id(30, 8297604335475042570L);
        entityBuilder.property("originalUrl", 9).id(8, 3685736848547628913L).flags(2048).indexId(2, 6420628212859886091L);
        entityBuilder.property("isTemporary", 1).id(19, 2469873850568445723L);
        entityBuilder.property("expirationDate", 10).id(20, 4841410265233807474L);
        entityBuilder.property("isCommercialRecording", 1).id(18, 6916290637420047689L);
        // defLyrVis takes 44. Numbers 37 to 43 are unused, as are 45 and 46.
        entityBuilder.property("defLyrVis", 1).id(44, 5470778931383716263L);
        entityBuilder.property("filePath", 9).id(31, 4901398313153587071L);
        entityBuilder.property("firstPageOnRight", 1).id(28, 6062659343136539973L);
        entityBuilder.property("isVideo", 1).id(24, 6543810087139214659L);
        entityBuilder.property("pageOrder", 9).id(32, 8559684206743977814L).flags(2);
        entityBuilder.property("pageSettings", 9).id(33, 6883594813517364289L).flags(2);
        entityBuilder.property("previewImageLink", 9).id(16, 3510733889700722359L);
        entityBuilder.property("localFileState", 5).id(9, 7210061988397293613L).flags(2);
        entityBuilder.property("isRecent", 1).id(17, 3183080076070181424L);
        entityBuilder.property("lastOpenedPage", 5).id(26, 5072951676411881551L);
        entityBuilder.property("unprocessed", 9).id(27, 3543385096082039949L);
        entityBuilder.property("searchField", 9).id(34, 1200735522896957060L);
        entityBuilder.property("fullEqualitySearchField", 9).id(35, 4247422710387417039L);
        entityBuilder.property("sortKey", 9).id(36, 1965484713594108060L);
        entityBuilder.property("lastOpenedShareId", 6).id(50, 556504170560556748L).flags(2);
        // sharerUserId is property 47 with second pair 45, and shareAcceptId is property 48 with
        // second pair 47. The two numbers for the same link differ.
        entityBuilder.property("sharerUserId", "ShareUser", "sharerUser", 11).id(47, 2347145095652055583L).flags(1544).indexId(45, 8080990715608699095L);
        entityBuilder.property("shareAcceptId", "ShareAccept", "shareAccept", 11).id(48, 2737261816178916914L).flags(1544).indexId(47, 7715109347861832995L);
        entityBuilder.relation("mutablePages", 21, 3899172355208069848L, 35, 1956646368560705450L);
        entityBuilder.entityDone();
    }

    /**
     * Entity 8, the target of Person.nationalities. It has the same layout as Genre and
     * TimePeriod: title 1, order 2, id 3 with flags(129), searchField 4 and sortKey 6. Number 5 is
     * unused, and lastPropertyId(6, ...) repeats sortKey.
     */
    private static void defineNationalityEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Nationality");
        entityBuilder.id(8, 9190212862342958922L).lastPropertyId(6, 3587252663735942343L);
        entityBuilder.flags(1);
        entityBuilder.property("title", 9).id(1, 2518065553842111119L);
        entityBuilder.property("order", 5).id(2, 6292609596147972611L);
        entityBuilder.property("id", 6).id(3, 3113628064332327468L).flags(129);
        entityBuilder.property("searchField", 9).id(4, 7581927655577764513L);
        entityBuilder.property("sortKey", 9).id(6, 3587252663735942343L);
        entityBuilder.entityDone();
    }

    /**
     * `lastPropertyId(9, ...)` is above the highest property here, 8, and repeats none of them.
     */
    private static void defineNewInstrumentEntity(ModelBuilder modelBuilder) {
        // Entity 37, whose _ class comes from the advancedfilter package. No link or relation
        // targets it.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NewInstrument");
        entityBuilder.id(37, 4359198922263460115L).lastPropertyId(9, 1805462835636514572L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 861675677951220729L).flags(1);
        // itemId's second pair is 32.
        entityBuilder.property("itemId", 9).id(2, 1722487588568295601L).flags(2048).indexId(32, 3952041347474705182L);
        entityBuilder.property("itemIdLong", 6).id(3, 2461463268350025384L);
        entityBuilder.property("name", 9).id(4, 3566386012252850817L);
        // searchField takes 7 and sortKey takes 8, and numbers 5 and 6 are unused.
        entityBuilder.property("searchField", 9).id(7, 5591540016002970104L);
        entityBuilder.property("sortKey", 9).id(8, 3217979851872092001L);
        entityBuilder.entityDone();
    }

    /**
     * This entity has no `entityBuilder.flags(1)`. LantatoPage.pageFilters ends with this entity's (9,
     * ...) pair.
     */
    private static void definePageFilterEntity(ModelBuilder modelBuilder) {
        // PageFilter has the same layout as PersonSection and PersonType: title, order and id with
        // flags(129).
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PageFilter");
        // lastPropertyId(3, ...) repeats id's pair, the highest of the three properties, which
        // have no gaps.
        entityBuilder.id(9, 2724215907193737522L).lastPropertyId(3, 6786865141707126489L);
        entityBuilder.property("title", 9).id(1, 9039011617694838262L);
        entityBuilder.property("order", 5).id(2, 3813187820658658070L);
        entityBuilder.property("id", 6).id(3, 6786865141707126489L).flags(129);
        entityBuilder.entityDone();
    }

    /**
     * LantatoPage.localizedNames ends with this entity's (25, ...) pair.
     */
    private static void definePageLocalizedNameEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PageLocalizedName");
        // lastPropertyId(3, ...) repeats id's pair. PersonLocalizedTitle, the other entity with a
        // locale field, also has no entityBuilder.flags(1).
        entityBuilder.id(25, 6492924371610329927L).lastPropertyId(3, 6696100906583109493L);
        entityBuilder.property("locale", 9).id(1, 3121527782255519731L);
        entityBuilder.property("localizedName", 9).id(2, 1671212363489485300L);
        entityBuilder.property("id", 6).id(3, 6696100906583109493L).flags(129);
        entityBuilder.entityDone();
    }

    /**
     * `lastPropertyId(25, ...)` is above the highest property here, 24, and repeats none of them. Entity 11 is
     * the target of SearchResult.composers, and "Person" is named by four links elsewhere.
     */
    private static void definePersonEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Person");
        entityBuilder.id(11, 477165302840854668L).lastPropertyId(25, 7158722512515862534L);
        entityBuilder.flags(1);
        // Numbers 2, 3, 14 and 16 to 22 are unused in this entity.
        entityBuilder.property("title", 9).id(1, 304783745516812295L);
        entityBuilder.property("dates", 9).id(4, 5689176183404204075L);
        // nationality and timePeriod are fields with type code 9. The nationalities and
        // timePeriods relations below are separate and target the Nationality and TimePeriod
        // entities.
        entityBuilder.property("nationality", 9).id(5, 4390364419601065259L);
        entityBuilder.property("timePeriod", 9).id(6, 4858547737251785247L);
        entityBuilder.property("recordingCount", 5).id(7, 2145271789305225111L);
        entityBuilder.property("pictureLink", 9).id(8, 3460380550423613860L);
        entityBuilder.property("wikipediaLink", 9).id(9, 1224438980448328811L);
        entityBuilder.property("sortKey", 9).id(10, 5922513672506896029L);
        entityBuilder.property("pageCounter", 5).id(11, 3354959458014431411L);
        entityBuilder.property("searchSortKey", 5).id(12, 4921270915497881873L);
        entityBuilder.property("id", 6).id(13, 3162269802534915062L).flags(129);
        // isComposer takes 15 and isPerformer takes 23, both with type code 1.
        entityBuilder.property("isComposer", 1).id(15, 1598262379775487161L);
        entityBuilder.property("isPerformer", 1).id(23, 907907869910395817L);
        entityBuilder.property("searchField", 9).id(24, 2616669816990287868L);
        // The four relations take numbers 4, 5, 6 and 13 and target PersonType, Nationality,
        // TimePeriod and PersonLocalizedTitle.
        entityBuilder.relation("personTypes", 4, 8536675566777463644L, 14, 4961123826445075890L);
        entityBuilder.relation("nationalities", 5, 7891704135306852902L, 8, 9190212862342958922L);
        entityBuilder.relation("timePeriods", 6, 6244454641943611828L, 18, 5696369985534073555L);
        entityBuilder.relation("localizedTitles", 13, 3302285130960957014L, 24, 3002238891744217020L);
        entityBuilder.entityDone();
    }

    /**
     * Entity 24, the target of Person.localizedTitles. Its properties are locale 1, localizedTitle
     * 2 and id 3 with flags(129), and lastPropertyId(3, ...) repeats id. There is no
     * entityBuilder.flags(1) here.
     */
    private static void definePersonLocalizedTitleEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PersonLocalizedTitle");
        entityBuilder.id(24, 3002238891744217020L).lastPropertyId(3, 9045002323609006920L);
        entityBuilder.property("locale", 9).id(1, 7037197928911672304L);
        entityBuilder.property("localizedTitle", 9).id(2, 1695050600149144798L);
        entityBuilder.property("id", 6).id(3, 9045002323609006920L).flags(129);
        entityBuilder.entityDone();
    }

    /**
     * Entity 12, named by PersonSectionLinker.personSectionId through the string PersonSection.
     * Its properties are title 1, order 2 and id 3 with flags(129), and lastPropertyId(3, ...)
     * repeats id. There is no entityBuilder.flags(1).
     */
    private static void definePersonSectionEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PersonSection");
        entityBuilder.id(12, 645573017984096269L).lastPropertyId(3, 7961914725676072112L);
        entityBuilder.property("title", 9).id(1, 5952043311848796469L);
        entityBuilder.property("order", 5).id(2, 413344175401191596L);
        entityBuilder.property("id", 6).id(3, 7961914725676072112L).flags(129);
        entityBuilder.entityDone();
    }

    /**
     * LantatoPage.linkers ends with this entity's (13, ...) pair. Each row holds one person link and
     * one section link, with second pairs 7 and 8.
     */
    private static void definePersonSectionLinkerEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PersonSectionLinker");
        entityBuilder.id(13, 3563238349345460745L).lastPropertyId(3, 3825974600685136744L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2892706297468574971L).flags(129);
        entityBuilder.property("personId", "Person", "person", 11).id(2, 90626396833771726L).flags(1544).indexId(7, 8438584742689357808L);
        // personSectionId is the highest property number, 3, and lastPropertyId repeats its pair.
        entityBuilder.property("personSectionId", "PersonSection", "personSection", 11).id(3, 3825974600685136744L).flags(1544).indexId(8, 8879363071954204251L);
        entityBuilder.entityDone();
    }

    /**
     * Entity 14, the target of Person.personTypes. It has the same three properties and the same
     * numbering as PageFilter and PersonSection, and there is no entityBuilder.flags(1).
     */
    private static void definePersonTypeEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PersonType");
        entityBuilder.id(14, 4961123826445075890L).lastPropertyId(3, 1812408366528806L);
        entityBuilder.property("title", 9).id(1, 4498910848043592876L);
        entityBuilder.property("order", 5).id(2, 2300675267858548482L);
        entityBuilder.property("id", 6).id(3, 1812408366528806L).flags(129);
        entityBuilder.entityDone();
    }

    /**
     * Entity 35 is the target of both mutablePages relations, LocalFile's 21 and Bookmark's 22.
     * Property 4 is unused. contentRelationId at 5 is the highest number, and lastPropertyId
     * repeats its pair.
     */
    private static void defineScorePageDTOEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScorePageDTO");
        entityBuilder.id(35, 1956646368560705450L).lastPropertyId(5, 5216004940906217140L);
        entityBuilder.flags(1);
        entityBuilder.property("reorderedPosition", 5).id(1, 5164539245069375713L);
        entityBuilder.property("isVisible", 1).id(2, 7721244218719496593L);
        entityBuilder.property("id", 6).id(3, 5460963818764201414L).flags(1);
        // contentRelationId links by string to ScorePageDataDTO, with second pair 21.
        entityBuilder.property("contentRelationId", "ScorePageDataDTO", "contentRelation", 11).id(5, 5216004940906217140L).flags(1544).indexId(21, 707316102432420829L);
        entityBuilder.entityDone();
    }

    /**
     * Entity number 10. reorderedPosition and isVisible also appear in ScorePageDTO, under
     * different numbers. `lastPropertyId(13, ...)` repeats zoomLevel.
     */
    private static void defineScorePageDataDTOEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScorePageDataDTO");
        entityBuilder.id(10, 2263873443705847436L).lastPropertyId(13, 4471094426770329517L);
        entityBuilder.flags(1);
        entityBuilder.property("originalPosition", 5).id(1, 5885958305071172980L);
        entityBuilder.property("previewFilePath", 9).id(2, 2951698952032800615L);
        // zoomLevel and rotation use type code 7. zoomLevel is the only property here besides id
        // that carries flags.
        entityBuilder.property("zoomLevel", 7).id(13, 4471094426770329517L).flags(2);
        entityBuilder.property("isMonochrome", 1).id(10, 3664536337739767440L);
        entityBuilder.property("isAutocorrected", 1).id(11, 629249798396444641L);
        entityBuilder.property("rotation", 7).id(12, 8379163999050790955L);
        entityBuilder.property("id", 6).id(8, 5575470705960402909L).flags(129);
        entityBuilder.property("reorderedPosition", 5).id(5, 277101800042112238L);
        entityBuilder.property("isVisible", 1).id(7, 2914217467370768031L);
        // The link to LocalFile takes second pair 6. Among the property numbers, 3, 4 and 6 are
        // unused.
        entityBuilder.property("parentLocalFileRelationId", "LocalFile", "parentLocalFileRelation", 11).id(9, 8044679817947511011L).flags(1544).indexId(6, 6186041320632777750L);
        entityBuilder.entityDone();
    }
}
