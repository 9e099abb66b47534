/*
 * Creates ListItem objects for packing lists in two ways: one at a time from fields a caller
 * supplies, or in bulk from sixteen built-in checklists keyed by the numbers 1 to 16. createItem
 * and createItemWithNote build the same kind of item and differ only in how the item's sublist is
 * chosen. buildChecklist turns a checklist number into fresh items through createResourceItem,
 * which pairs an R.string label id with an inline description text. buildAllChecklists then takes
 * each id from Catalog.TemplateIds, merges that id's checklist with checklist 1 in a HashSet, and
 * stamps the template id and a running order number on the merged items. No static state is kept
 * between calls, so each call starts from new objects.
 */
package app.packing;

import com.braverel.packteo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.common2.Catalog;
import app.common2.ListItem;
import app.common2.LuggageLabels;

/**
 * Every member is static, so nothing here needs an instance. Declaring the class abstract stops
 * direct construction with new, though a subclass could still be declared. All methods return
 * newly built objects and keep no reference to them, so two callers never share items through this
 * class.
 */
public abstract class PackingLists2 {

	// Builds a list item; items marked "bag" go to the bag sublist, all others to the default one
	public static ListItem createItem(int id, int listId, String note, int itemCategory, String customItemLabel, int sequence, int weight, int status, int templateInGroupId, int role, String userAuth, int groupId) {

		ListItem item;
		// userAuth is dereferenced right after construction, so a null value throws
		// NullPointerException and no item is returned. The test is exact and case-sensitive:
		// "bag" selects the luggage sublist, while "Bag", " bag" or an empty string all fall
		// through to the else branch and get "default".
		item = new ListItem(id, listId, note, itemCategory, customItemLabel, sequence, weight, status, templateInGroupId, role, userAuth, groupId);

		// The literal "bag" is what is compared, but the main luggage label is what gets stored.
		if (userAuth.equals("bag")) {
			// Items from this method end up with one of only two sublist names, this label or
			// "default", so code that groups by sublist sees just those values for them. The field
			// is read at call time, so a different LuggageLabels.mainLuggage value affects items
			// created afterwards, not ones already tagged.
			item.setSublistName(LuggageLabels.mainLuggage);
		} else {
			// Example: userAuth "guest" takes this branch and the item is stored under "default",
			// the same sublist that createItemWithNote gives when called with aSublistName
			// "default".
			item.setSublistName("default");
		}
		// The item already carries its sublist when it is returned, so callers need no further
		// setup step before using it.
		return item;
	}

	// Builds a list item and puts it into the given sublist
	public static ListItem createItemWithNote(int id, int listId, String note,
			int itemCategory, String customItemLabel, int sequence, int weight,
			int status, int templateInGroupId, int role, String userAuth,
			int groupId, String aSublistName) {

		// Takes the same twelve constructor arguments as createItem, in the same order, plus
		// aSublistName. userAuth is still forwarded to the constructor but plays no part in
		// choosing the sublist, so a userAuth of "bag" does not move the item into the luggage
		// sublist here.
		ListItem item;
		item = new ListItem(id, listId, note, itemCategory, customItemLabel,
				sequence, weight, status, templateInGroupId, role, userAuth,
				groupId);
		// aSublistName is stored as given without any check, so null or an empty name is accepted.
		// Passing LuggageLabels.mainLuggage reproduces what createItem does for userAuth "bag",
		// and passing "default" reproduces its other branch.
		item.setSublistName(aSublistName);
		return item;
	}

	// Builds an item of a built-in checklist from a label resource and a description text
	private static ListItem createResourceItem(Integer aPackingListId,
			int aLabelResourceId, String aDescriptionResourceId) {

		ListItem item;
		// aPackingListId is unboxed with intValue(), so a null id throws NullPointerException.
		// ChecklistItems.buildItem receives the label resource id and the description text
		// unchanged, and its result becomes the second constructor argument; the third is the
		// literal 0 for every item built here. The parameter named aDescriptionResourceId is a
		// String holding the text itself, not a resource id.
		item = new ListItem(aPackingListId.intValue(), ChecklistItems.buildItem(
				aLabelResourceId, aDescriptionResourceId), 0);

		return item;
	}

	/**
	 * Returns the built-in items for one checklist number. Each of cases 1 to 16 appends its
	 * entries in source order and then breaks, and any other number gives an empty list. Every
	 * call builds new ListItem objects, so two calls with the same number return separate objects
	 * that can be renumbered independently, which buildAllChecklists depends on.
	 */
	private static ArrayList buildChecklist(Integer packingListId) {

		// A raw ArrayList, so element types are not checked by the compiler. Only ListItem objects
		// are added below, which is what the ArrayList<ListItem> cast in buildAllChecklists relies
		// on.
		ArrayList items = new ArrayList();

		// Switching on an Integer unboxes it first, so a null packingListId throws
		// NullPointerException rather than reaching default. The same boxed value is forwarded to
		// each createResourceItem call. Across all sixteen cases there are 771 such calls, from 16
		// in case 10 up to 85 in case 14.
		switch (packingListId) 
		{
			// Case 1 holds 46 entries, all with an empty description. Besides being returned for
			// id 1, buildAllChecklists merges this list into the result for every template id, so
			// adding or removing an entry here changes every merged checklist, including those for
			// ids outside 1 to 16, which get these items alone.
			case 1:	
			{
				// Order inside a case is not kept in the merged lists. buildAllChecklists passes
				// the items through a HashSet before numbering them, so this first entry need not
				// get order number 1.
				items.add(createResourceItem(packingListId,
						R.string.list_item__id_card, ""));
	
				// keys appears in no other case; the set_of_keys label in case 9 is a different
				// resource id. Every merged list therefore gets its keys item from this base list
				// only.
				items.add(createResourceItem(packingListId,
						R.string.list_item__keys, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__panties, ""));
	
				// The socks label also appears in cases 3, 4, 7, 8, 13, 14, 15 and 16. In case 14
				// its description is empty as here, in the others it carries text. Whether a
				// merged list then shows one socks item or two depends on how ListItem.equals and
				// hashCode treat the differing descriptions.
				items.add(createResourceItem(packingListId,
						R.string.list_item__socks, ""));
	
				// Every other use of pajamas, in cases 2, 3, 4, 7, 8, 9, 11 and 13, also passes an
				// empty description. That makes these pairs the closest matches between base and
				// template items when the HashSet merge compares them.
				items.add(createResourceItem(packingListId,
						R.string.list_item__pajamas, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__slippers, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__undershirt, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__long_pants, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__eatables, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__handkerchiefs, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__toilet_paper, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__towel, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__shampoo, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__shower_gel, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__toothpaste, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__toothbrush, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__deodorant, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__mobile_phone, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__phone_charger, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__cash, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__credit_card, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__sponge, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__perfume, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__trouser_belt, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__notebook, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__pen_pencil, ""));
	
				// umbrella appears in ten other cases: 2, 3, 5, 6, 7, 8, 10, 12, 13 and 16. Cases
				// 12 and 16 give it description text, the rest leave it empty like this entry.
				items.add(createResourceItem(packingListId,
						R.string.list_item__umbrella, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__blouse, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__empty_bags, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__something_to_read, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__important_phone_nr_and_addresses,""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__tracksuit, ""));
	
				// camera is also listed in cases 2, 4, 5, 8, 9, 10, 11, 13 and 14, each time with
				// an empty description. Each occurrence is a separate object from its own
				// createResourceItem call, so a merged list keeps two camera items unless
				// ListItem.equals matches them.
				items.add(createResourceItem(packingListId,
						R.string.list_item__camera, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__memory_cards, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__camera_charger, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__tickets, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__diarrhea_drug, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__constipation_drug, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__bandage, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__painkillers, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__hydrogen_peroxide, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__antibiotic_in_ointment, ""));
	
				// shower_slippers and slippers are two different label ids, so both stay in this
				// list; the merge in buildAllChecklists has no reason to treat them as one.
				items.add(createResourceItem(packingListId,
						R.string.list_item__shower_slippers, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__snacks,""));
	
				// watch is listed in every other case except 6. In 13 of those 14 cases its
				// description is empty, case 7 being the exception with text, so that case's watch
				// is the one least likely to match this base entry.
				items.add(createResourceItem(packingListId,
						R.string.list_item__watch,""));
	
				// Last entry of case 1 and the only use of the powerbank label in the file, so
				// every merged list receives it solely through this base list.
				items.add(createResourceItem(packingListId,
						R.string.list_item__powerbank,""));
				// Without this break execution would fall into case 2 and append its 53 entries;
				// because list 1 is merged into every template, those entries would then appear in
				// every merged list as well.
				break;
			}
			// 53 entries, 18 with description text and 35 with an empty one. 15 labels here, all
			// with empty descriptions, also occur in case 1. Merged, the list holds 53 + 46 = 99
			// items less any pairs ListItem.equals treats as equal; if equality went by label and
			// description, those 15 shared labels would collapse and leave 84, numbered 1 to 84.
			case 2:
			{
				items.add(createResourceItem(packingListId,
						R.string.list_item__camera, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__batteries, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__tickets, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__trekking_boots, ""));
	
				// First entry of this case with a description. Unlike the label, which is passed
				// as an R.string id, the description is an inline literal and goes to
				// ChecklistItems.buildItem exactly as written.
				items.add(createResourceItem(packingListId,
						R.string.list_item__beach_shoes,
						"Niezastąpione. Chronią przed przykrymi okaleczeniami i bliskimi spotkaniami trzeciego stopnia z morskimi jadowitymi żyjątkami. Dobre buty plażowe muszą być doskonale dopasowane - nie uwierać, ale dobrze trzymać się na nodze, by nie zsunęły się w wodzie."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__wet_wipes,""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__sun_hat,
						"Podstawa. W sklepach i na bazarach dostępne jest wiele rodzajów. Czapka staje się uciążliwa przy naprawdę dużych upałach, poci się głowa. Wtedy zbawienne okazują się nakrycia słomkowe. W Polsce modne i dostępne głównie kapelusze, które mają tę wadę, że nie da się opalać z nimi na głowie. Nie ma to jak słomkowa czapka z daszkiem, na dni leniwe i tym bardziej aktywne. Głowa oddycha, głowa pracuje."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__cash, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__credit_card, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__slippers, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__blanket, ""));
	
				// ear_plugs carries text only here; cases 3, 5, 7, 8 and 13 use the same label
				// with an empty description. Each call builds its own item, so text set here does
				// not reach those lists.
				items.add(createResourceItem(packingListId,
						R.string.list_item__ear_plugs,
						"Nieocenione, gdy okazuje się, że na wakacjach nie jest tak cicho, jak zachwalały katalogi biur podróży."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__long_sleeve_shirt, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__sleeveless_shirt, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__cream_with_filter,
						"Często wydaje nam się, że mamy ciemną karnację, szczególnie w ciemnym świetle. I kupujemy filtr 6. I mamy czerwona karnację. Bierzemy poprawkę na zapewnienia producentów o wodoodporności..."));
	
				// The same long text is passed for this label in cases 3, 7, 8, 12, 13 and 14.
				// Each is a separate literal, so editing it here leaves the other cases as they
				// are; case 16 uses different wording and case 9 none.
				items.add(createResourceItem(packingListId,
						R.string.list_item__waterproof_jacket,"Warto zainwestować w kurtkę z membraną, bo membrana chroniąc od wody, przepuszcza powietrze, a więc oddycha. Jest wiele membran, choćby znany goretex czy ostatnio Event, którego producenci zapewniają o wyższych parametrach oddychalności. Jedni wola być wierni goretexowi (droższemu, który oferuje na nieprzemakalność gwarancję, inni przekonują się do nowości (często tańszych). Kurtki mają różne ilości i grubości warstw membranowych. Te trójwarstwowe o nieprzemakalności rzędu 30 000 mm słupa wody to kurtki cięższe, na trekkingi. Latem warto mieć coś lekkiego, co zwija się w plecaku w mały rulon. Latem przydają się rozsuwane wywietrzniki pod pachami."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__camera_charger, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__phone_charger, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__flashlight,
						"Popularna czołówka przyda się nawet na tradycyjnych wakacjach z noclegami na kwaterze. Na wypadek."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__sunbed, ""));
	
				// tourist_refrigerator is used only in this case, so it appears in the merged list
				// for template 2 and in no other.
				items.add(createResourceItem(packingListId,
						R.string.list_item__tourist_refrigerator,
						"Świetny wynalazek na plażowanie i gorące, letnie dni. Trzeba dopasować jej rozmiar (i wagę) do potrzeb i wielkości grupy. Dostępne są lodówki elektryczne, jak łatwo się domyślić mniej praktyczne od tych chłodzonych specjalnymi wkładami (wcześniej zamrażanymi w zamrażalce, które potrafią utrzymywać niską temperaturę zadziwiająco długo."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__map, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__diving_mask, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__swimming_goggles, ""));
	
				// This text is repeated word for word for sunglasses in case 4. Cases 12 and 13
				// share a different version, cases 3, 14 and 16 each have their own, and cases 9
				// and 11 pass an empty description.
				items.add(createResourceItem(packingListId,
						R.string.list_item__sunglasses,
						"Letnie kramy uginają się od nich. Ale w dobre okulary warto zainwestować. Dobre to znaczy z wysokim filtrem i najlepiej polaryzujące światło tzn. likwidujące refleksy świetle - to bardzo przydatne w czasie aktywności sportowych. Mamy cztery kategorie wysokości filtra. Podczas pobytu nad morzem optymalne są trójki. Jeśli na okularach pojawia się symbol europejskiego atestu tj. EN 166:2001, CE, 89/686/EWG, EN 1836+A1:2009, ISO 9001:2000, jest szansa, że są oryginalne. Dobre okulary leżą jak ulał."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__umbrella, ""));
	
				// beach_umbrella is a separate label id from umbrella a few entries above, so both
				// remain as distinct items in this case's list.
				items.add(createResourceItem(packingListId,
						R.string.list_item__beach_umbrella, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__screen_to_the_beach, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__trouser_belt, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__beach_ball, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__pajamas, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__backpack,
						"Jeśli ma to być plecak typowo wakacyjny, nie ma potrzeby inwestować w drogie plecaki trekkingowe, które często ważą swoje. Do łask wracają lekkie, proste plecaki, często płócienne. Przy okazji ładnie wyglądają. Jeśli zamierzasz wieźć w nim wakacyjny dobytek, pojemność 75 litrów obowiązkowa."));
	
				// handy_backpack appears in cases 3, 4, 7, 8, 11 and 13 as well, each with its own
				// wording, so the text shown depends on which checklist the item came from.
				items.add(createResourceItem(packingListId,
						R.string.list_item__handy_backpack,
						"Niezbędny na wycieczki. Sprawdza się tu znakomicie plecak siatkowy, który można złożyć w kulkę wielkości jabłka."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__fins, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__undershirt, ""));
	
				// The backslash-quote pairs are Java escapes that put literal double quotes into
				// the text; dropping a backslash would end the string early and stop the file
				// compiling.
				items.add(createResourceItem(packingListId,
						R.string.list_item__backpack_case,"Wiele plecaków nie posiada \"wmontowanego\" pokrowca. Można go dokupić."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__travel_guide,
						"Warto wyrobić sobie nawyk zabierania ze sobą przewodnika po danym terenie. Może to pomóc zaoszczędzić pieniądze i czas. A także zainspirować do wycieczek po okolicy, gdy znudzi się plażowanie."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__towel, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__sandals,
						"Sandały nad wodą to podstawowy element ekwipunku. Niełatwo jednak wybrać w sklepie właściwe. To znaczy jakie? W sklepach turystycznych jest duży wybór lekkich sandałów sportowych, często na podeszwie wibramowej. To świetny wybór do letnich aktywności - na piesze wycieczki, czy na rower. Często kosztują tyle co markowe pełne buty. Mają jedną wadę - podeszwa to jednak rodzaj gumy, która często zaczyna śmierdzieć i na nic zdają się zapewnienia producentów o środkach neutralizujących zapachy. Ale lato ma swoje prawa i można zabrać drugie sandały - materiałowe albo skórzane, które \"oddychają\"."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__pocket_knife, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__shorts, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__long_pants, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__security_equipment, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__agent_for_burns,
						"Trzeba odróżnić balsamy łagodzące od środków na poparzenia z prawdziwego zdarzenia np. pianki z pantenolem. Te drugie raczej w aptekach. Warto mieć oba."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__bite_agent,
						"I tu warto zainwestować w preparaty oferowane w sklepach podróżniczych. Zwykle to żele."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__anti_mosquito,
						"Bądźmy uczciwi - jest ich wiele i większość zupełnie nie działa. Skutczniejsze preparaty można kupić w sklepach turystycznych. Świetnym rozwiązaniem bywa opaska na rękę z wkładem odstraszającym! Ale tutaj uwaga - większość tych najtańszych w ogóle nie działa. Za skuteczną opaskę zapłacicie około 50 PLN."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__swimsuit,
						"Byle zasłaniał, byle nie zginął."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__hair_dryer, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__mobile_phone, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__insurance, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__waterproof_cell_phone_case, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__watch, ""));
	
				// Last entry of case 2 and the only use of the picnic_set label in the file, so
				// merged lists for other template ids never include it.
				items.add(createResourceItem(packingListId,
						R.string.list_item__picnic_set,
						"Ostatnio piknik staje się wśród rodaków coraz bardziej popularną formą wypoczynku. Taki zestaw to zwykle kuferek z przymocowanymi naczyniami, sztućcami i miejscem na prowiant. Często też z izolacją zapewniającą chłodzenie i uchwytem poręcznym np. w trakcie spaceru na plażę. Godne uwagi."));
				// Ends case 2; without it the 45 entries of case 3 would be appended too, giving
				// 98 items for this number before merging.
				break;
			}

			// 45 entries. 15 labels also occur in case 1: 12 of them have an empty description in
			// both places, while undershirt, socks and long_pants carry text here. With identity
			// equality the merged list keeps all 91 items; an equality on label alone would leave
			// 76.
			case 3:
			{
				// batteries is not in case 1, so it reaches merged lists only through the cases
				// that list it: 2, 3, 8, 9, 10, 11, 13 and 14.
				items.add(createResourceItem(packingListId,
						R.string.list_item__batteries, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__tickets, ""));
				
				// The same text is passed for mountain_boots in case 14. The two literals are
				// independent, so an edit in one place does not carry to the other.
				items.add(createResourceItem(packingListId,
						R.string.list_item__mountain_boots,
						"Buty nie tylko muszą pasować do stóp, muszą też pasować do rodzaju aktywności górskiej. Generalnie dzielimy buty górskie na cztery kategorie: A, B, C i D. Te najlżejsze o miękkiej podeszwie na letnie spacery to A. B to buty na letnie górskie trekkingi. C to buty na lodowce, w góry wysokie, zimą. D to buty-skorupy na zimowe wyprawy wysokogórskie. Dostępne są też modele pośrednie B/C. Na letnie wycieczki po Tatrach optymalne będą B. Najlepiej z gumowym otokiem, który chroni przed wodą. Oczywiście koniecznie za kostkę, przynajmniej 1 cm luzu."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__shawl, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__wet_wipes, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__sun_hat, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__foil_for_food, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__cash, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__credit_card, ""));
	
				// trekking_sticks also appears in case 14 with different text; both describe the
				// same label id, and which text a user sees depends on the template.
				items.add(createResourceItem(packingListId,
						R.string.list_item__trekking_sticks,
						"W sklepach podróżniczych jest dostępne wiele modeli, ale ostatnio pojawiły się modele, w których kolejne rozkładane segmenty kijków nie skręca się, co jest zawodne, a blokuje uchwytem. To znacznie lepsze i bezpieczniejsze rozwiązanie! Kijek po prostu nie złoży nam się w niespodziewanym miejscu."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__slippers, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__ear_plugs, ""));
	
				// cream_with_mountain_filter is a different label id from cream_with_filter used
				// in other cases, and this case is its only use.
				items.add(createResourceItem(packingListId,
						R.string.list_item__cream_with_mountain_filter,
						"Kremy górskie różnią się znacznie od zwykłych kremów z filtrem. Można je kupić w dobrych aptekach, ewentualnie w sklepach podróżniczych."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__cup,
						"Warto zaopatrzyć się albo w lekki aluminiowy kubek turystyczny albo kubek termiczny, który ma tę przewagę, że zwykle posiada szczelną i zakręcaną pokrywkę."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__waterproof_jacket,
						"Warto zainwestować w kurtkę z membraną, bo membrana chroniąc od wody, przepuszcza powietrze, a więc oddycha. Jest wiele membran, choćby znany goretex czy ostatnio Event, którego producenci zapewniają o wyższych parametrach oddychalności. Jedni wola być wierni goretexowi (droższemu, który oferuje na nieprzemakalność gwarancję, inni przekonują się do nowości (często tańszych). Kurtki mają różne ilości i grubości warstw membranowych. Te trójwarstwowe o nieprzemakalności rzędu 30 000 mm słupa wody to kurtki cięższe, na trekkingi. Latem warto mieć coś lekkiego, co zwija się w plecaku w mały rulon. Latem przydają się rozsuwane wywietrzniki pod pachami."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__phone_charger, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__flashlight, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__map,
						"Przewodnik warto przestudiować w domu, a w góry zabrać dobrą mapę."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__sunglasses,
						"W dobre okulary górskie warto zainwestować. Dobre to znaczy z wysokim filtrem i najlepiej polaryzujące światło tzn. likwidujące refleksy świetlne. Mamy cztery kategorie wysokości filtra. Podczas górskich wycieczek optymalne są trójki. Jeśli na okularach pojawia się symbol europejskiego atestu tj. EN 166:2001, CE, 89/686/EWG, EN 1836+A1:2009, ISO 9001:2000, jest szansa, że są oryginalne. Można zainwestować też w wysokogórskie okulary (4, które przydadzą się też w trakcie wypraw w góry wysokie."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__umbrella, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__trouser_belt, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__pajamas, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__backpack,
						"Plecak w góry musi być do tego przeznaczony. Warto kupić go w dobrym sklepie turystycznym. Najważniejsza wątpliwość - jak duży. Jeśli myślimy o krótkich jednodniowych wycieczkach wystarczy plecak 30 l. Jeśli planujemy nocleg w górach warto pomyśleć już o pojemności od 40 litrów wzwyż. Im plecak lżejszy tym lepiej, niektóre modele wabią klientów zbędnymi kieszeniami itd. Niezwykle praktyczna jest jednak odpinana kieszeń górna, bo świetnie się sprawdza jako plecak podręczny. Nie trzeba wówczas zabierać dodatkowego mniejszego plecaka. Dobry plecak powinien być wyposażony w wewnętrzny, otwierany pokrowiec wodoodporny."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__handy_backpack,
						"Doskonale sprawdza się tu plecak siatkowy (albo częściowo siatkowy, który można zwinąć w poręczną kulkę. Nie może być on jednak zamiennikiem małego plecaka na bardziej wymagające spacery po górach."));
	
				// undershirt is in case 1 with an empty description but carries text here, so a
				// merge that compares descriptions keeps both undershirt items in this template's
				// list.
				items.add(createResourceItem(packingListId,
						R.string.list_item__undershirt,
						"Warto zainwestować w koszulkę termoaktywną, to jest taką, która \"oddycha\", odprowadza pot. W sieciach sklepów sportowych dostępne są najtańsze, które spełniają swoją funkcję, ale przy bardziej intensywnym wysiłku sprawdzają się tutaj produkty wyższej klasy. Godne polecenia są koszulki z wełny merynosa, dosyć drogie, ale niezwykle komfortowe. Naturalne, przyjemne, odprowadzają pot, grzeją, długo nie śmierdzą, bardzo długo."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__backpack_case, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__fleece_or_sweater,"W góry powinno się zabierać polar lub sweter nawet w upalny dzień. Pogoda potrafi zmienić się drastycznie. Polary mają różną grubość oznaczoną jako 100 (bardzo cienkie, 200 (idealne w góry latem) i 300 (zimowe). Grunt to dobry suwak renomowanej firmy, sprawdźcie czy dobrze działa."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__eatables, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__travel_guide,
						"Dobry przewodnik w górach to obowiązek. Najlepiej merytoryczny z dokładnymi opisami tras, a nie fotografii. Przewodniki informują nas o przewidywanym czasie przejścia szlaków, ich trasach i potencjalnych niebezpieczeństwach."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__towel, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__gloves, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__sandals,
						"Sandały nad wodą to podstawowy element ekwipunku. Niełatwo jednak wybrać w sklepie właściwe. W sklepach turystycznych jest duży wybór lekkich sandałów sportowych, często na podeszwie wibramowej. To świetny wybór do letnich aktywności - na piesze wycieczki, czy na rower. Często kosztują tyle co markowe pełne buty. Mają jedną wadę - podeszwa to jednak rodzaj gumy, która często zaczyna śmierdzieć i na nic zdają się zapewnienia producentów o środkach neutralizujących zapachy. Ale lato ma swoje prawa i można zabrać drugie sandały - materiałowe albo skórzane, które \"oddychają\"."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__pocket_knife, ""));
	
				// socks and thick_socks are two different labels given the same description text;
				// they stay as separate entries, and case 4 repeats both texts word for word.
				items.add(createResourceItem(packingListId,
						R.string.list_item__socks,
						"Wybór jest szeroki. Ostatnio cenione, a zatem drogie są skarpety z wełny merynosa. Są znakomite - naturalnie odprowadzają pot, grzeją nawet mokre i śmierdzą znacznie mniej niż inne."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__thick_socks,
						"Wybór jest szeroki. Ostatnio cenione, a zatem drogie są skarpety z wełny merynosa. Są znakomite - naturalnie odprowadzają pot, grzeją nawet mokre i śmierdzą znacznie mniej niż inne."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__shorts, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__long_pants,"Na górskie wycieczki znakomicie nadają się mocne spodnie ze stretchu, to jest elastycznego materiału, który świetnie się rozciąga i szybko schnie."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__anti_mosquito,
						"Tak, komary są też w górach. Środków odstraszających jest wiele i większość nie działa. Zapamiętajcie ten skrót - DEET. Oznacza się nim poziom substancji w danym preparacie, który rzeczywiście działa odstraszająco na komary. Jest skuteczny przez około siedem godzin. Można go kupić w sklepach turystycznych. Jest oczywiście droższy od przeciętnych \"offów\" i zawiera silne substancje. Przy mniejszych inwazjach komarów, wystarczą zwykłe środki. Świetnym rozwiązaniem bywa opaska na rękę z wkładem odstraszającym! Ale tutaj uwaga - większość tych najtańszych w ogóle nie działa. Za skuteczną opaskę zapłacicie około 50 PLN."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__lip_balm, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__plate_for_sticks,
						"Są różne rozmiary. Latem wystarczą niewielkie, obejdziemy się też bez nich. Zimą konieczne są duże talerzyki. Inaczej kijek będzie topił się w śniegu."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__mobile_phone, ""));
	
				// The same thermos text is passed in cases 4, 7, 8, 11, 13 and 14, each as its own
				// literal.
				items.add(createResourceItem(packingListId,
						R.string.list_item__thermos,
						"Ile modeli, tyle opinii. Na pewno nie może to być termos szklany, bo zaraz się rozbije. Lepszy wyższy, a węższy, bo zmieści się w plecaku. Rewelacja, jeśli ma karbowana wewnętrzną zakrętkę, bo lepiej odkręca się zimą. Jeśli planujemy używać go podczas mrozów, lepiej unikać wciskanych dozowników, bo lubią zamarzać. Można kupić termosy szturmowe - wąskie do 0,7 l, praktyczne na lekkie wyjścia w góry, jak i wielkie termosy o pojemności do 2 l, cięższe, ale gwarantujące komfort dostępu do płynów cały dzień w zimowy dzień."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__insurance, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__matches_or_lighter, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__watch, ""));
				// Without this break the 50 entries of case 4 would follow, since a switch falls
				// through to the next case body.
				break;
			}

			// 50 entries. 15 labels also occur in case 1; socks has text here but none in case 1,
			// and the other 14 are empty in both. If ListItem equality went by label alone, the
			// merged list would hold 50 + 46 - 15 = 81 items, numbered 1 to 81.
			case 4:
			{
				items.add(createResourceItem(packingListId,
						R.string.list_item__camera, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__tickets, ""));
	
				// ski_boots and winter_boots a few entries down are two label ids, so both appear;
				// neither label is used in any other case.
				items.add(createResourceItem(packingListId,
						R.string.list_item__ski_boots,
						"Najważniejsza zasada: powinny dobrze trzymać kostkę. Pamiętajcie, by po dniu na stoku wyjąć botka wewnętrznego i go wysuszyć."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__winter_boots, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__wet_wipes, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__cap,
						"Warto zabrać na wyjazd lekką czapkę na cieplejsze dni i drugą chroniąca przed wiatrem i wilgocią. I tutaj warto zajrzeć do sklepów podróżniczych oferujących wyposażenie w góry wysokie."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__foil_for_food, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__ski_goggles,
						"Nie liczcie na cuda, trudno o gogle, które się nie zaparują. Mimo wszystko modele uznanych marek działają lepiej."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__cash, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__thermoactive_pants, ""));
				
				// ski_pass is used only in this case, so only template 4's merged list contains
				// it.
				items.add(createResourceItem(packingListId,
						R.string.list_item__ski_pass, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__credit_card, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__skiing_helmet,
						"Dziś już mało kto ryzykuje szusowanie bez kasku. Nie powinien ani uwierać, ani być zbyt luźny. Niektóre wyposażone są w opuszczane szybki, które służą jako gogle. Jeśli wolicie nosić swoje gogle, wybierzcie ten bez szybki, bo będzie przeszkadzać."));
	
				// ski_sticks is a separate label id from trekking_sticks in cases 3 and 14; the
				// two are never merged into one item by label.
				items.add(createResourceItem(packingListId,
						R.string.list_item__ski_sticks, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__slippers, ""));
	
				items.add(createResourceItem(packingListId,
					R.string.list_item__thermoactive_sleeve_with_long_sleeves,
					"Zimą lepiej zabrać koszulkę z długim rękawem. Przydatna zarówno na stoku, jak i na spacerach. Powinna przylegać do ciała, ale nie uciskać. Dobre koszulki uszyte są tak, że przylegają idealnie pod pachami."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__cup,
						"Warto zaopatrzyć się albo w kubek termiczny, który zwykle posiada szczelną i zakręcaną pokrywkę."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__skiing_jacket, "Może pełnić tę funkcję kurtka wodoodporna, ale o większej ilości warstw membrany."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__camera_charger, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__phone_charger, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__flashlight, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__map,
						"Konieczna, gdy planujemy działania poza wyznaczonymi stokami."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__ski_mask,
						"Gdy uderzy prawdziwa zima, może oszczędzić nam odmrożeń i bólu. W górach wysokich dobrze zabezpiecza przed silnym słońcem."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__ski_or_snowboard, ""));
	
				// Same text as the sunglasses entry in case 2; the two literals are maintained
				// separately.
				items.add(createResourceItem(packingListId,
						R.string.list_item__sunglasses,
						"Letnie kramy uginają się od nich. Ale w dobre okulary warto zainwestować. Dobre to znaczy z wysokim filtrem i najlepiej polaryzujące światło tzn. likwidujące refleksy świetle - to bardzo przydatne w czasie aktywności sportowych. Mamy cztery kategorie wysokości filtra. Podczas pobytu nad morzem optymalne są trójki. Jeśli na okularach pojawia się symbol europejskiego atestu tj. EN 166:2001, CE, 89/686/EWG, EN 1836+A1:2009, ISO 9001:2000, jest szansa, że są oryginalne. Dobre okulary leżą jak ulał."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__trouser_belt, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__pajamas, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__backpack, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__handy_backpack,
						"Zimą lepiej unikać plecaków siatkowych, które rekomendujemy przy letnich wyjazdach."));
	
				// goggle_cover is also listed in case 14 with shorter text; each case keeps its
				// own wording.
				items.add(createResourceItem(packingListId,
						R.string.list_item__goggle_cover,
						"Powszechny błąd - nie chronimy gogli w pokrowcu. Producenci rzadko oferują w komplecie gogle z pokrowcem. A szkoda - gogle bez zabezpieczenia w plecaku niszczą się. Zawsze można zrobić sobie swój."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__backpack_case,
						"Taki pokrowiec chroni nie tylko przed deszczem, ale i śniegiem."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__fleece_or_sweater,
						"Polary mają różną grubość oznaczoną jako 100 (bardzo cienkie, 200 (idealne w góry latem) i 300 (zimowe). Grunt to dobry suwak renomowanej firmy, sprawdźcie czy dobrze działa. Zimą dobrze sprawdza się też zwykły, wełniany sweter. Wełna znakomicie grzeje, nawet przemoczona."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__eatables, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__travel_guide,
						"Podczas wyjazdów na narty przyda się przewodnik po okolicy jak i przewodnik narciarski. Gdy szukamy wrażeń poza wyznaczonymi trasami, koniecznie trzeba zaopatrzyć się w przewodnik dla skiturowców."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__towel, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__ski_gloves,
						"Sprawdzają się tu doskonale porządne rękawice wysokogórskie, większość z wodoodpornymi membranami. Niektórzy zakładają jeszcze pod spód drugie cienkie rękawiczki do precyzyjnych czynności."));
	
				// gloves follows ski_gloves; they are different label ids, so this case yields two
				// glove items.
				items.add(createResourceItem(packingListId,
						R.string.list_item__gloves, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__pocket_knife, ""));
	
				// socks and thick_socks repeat the description used for the same two labels in
				// case 3.
				items.add(createResourceItem(packingListId,
						R.string.list_item__socks, "Wybór jest szeroki. Ostatnio cenione, a zatem drogie są skarpety z wełny merynosa. Są znakomite - naturalnie odprowadzają pot, grzeją nawet mokre i śmierdzą znacznie mniej niż inne."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__thick_socks, "Wybór jest szeroki. Ostatnio cenione, a zatem drogie są skarpety z wełny merynosa. Są znakomite - naturalnie odprowadzają pot, grzeją nawet mokre i śmierdzą znacznie mniej niż inne."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__long_pants, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__ski_pants, "Mogą sprawdzić się również wodoodporne spodnie górskie, pod które zakładamy kalesony."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__scarf, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__lip_balm, "Na stok warto zakupić górski sztyft z ochroną UV."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__mobile_phone, ""));
	
				// Same thermos text as in case 3 and several later cases, passed as an independent
				// literal.
				items.add(createResourceItem(packingListId,
						R.string.list_item__thermos, "Ile modeli, tyle opinii. Na pewno nie może to być termos szklany, bo zaraz się rozbije. Lepszy wyższy, a węższy, bo zmieści się w plecaku. Rewelacja, jeśli ma karbowana wewnętrzną zakrętkę, bo lepiej odkręca się zimą. Jeśli planujemy używać go podczas mrozów, lepiej unikać wciskanych dozowników, bo lubią zamarzać. Można kupić termosy szturmowe - wąskie do 0,7 l, praktyczne na lekkie wyjścia w góry, jak i wielkie termosy o pojemności do 2 l, cięższe, ale gwarantujące komfort dostępu do płynów cały dzień w zimowy dzień."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__food_thermos,
						"Termos z szerszym dnem, który utrzymuje temperaturę jedzenia. Można otworzyć go gdzieś wysoko w górach i zjeść ciepły posiłek."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__insurance,
						"Pamiętajmy, że narciarstwo jest przez ubezpieczycieli kwalifikowana często jako sport ekstremalny. Jeśli nie wykupimy właściwego ubezpieczenia, możemy być w opałach w razie wypadku."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__matches_or_lighter, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__watch, ""));
				// Ends case 4; omitting it would append the 19 entries of case 5 to this list.
				break;
			}
			// 19 entries, second fewest after case 10. 7 labels also occur in case 1: camera,
			// phone_charger, umbrella and watch have empty descriptions in both, while id_card,
			// camera_charger and mobile_phone carry text here. The merged list has at most 65
			// items.
			case 5:
			{
				// power_adapter also appears in case 11 with different text; no other case uses
				// it.
				items.add(createResourceItem(packingListId,
						R.string.list_item__power_adapter,
						"Wtyczki, wtyczki... Różnice kulturowe objawiają się w różnym stosunku do elektryki. Słowem są na świecie różne napięcia, różne wejścia i warto się na to przygotować. Są różne adaptery. Takie które posiadają dwa wejścia np. między wtyczkami brytyjskimi a kontynentalnymi albo wielofunkcyjne z wtyczkami występującymi w innych krajach."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__camera, ""));
	
				// id_card is empty in case 1 but carries text here, so if equality compares
				// descriptions this template's merged list holds two id_card items.
				items.add(createResourceItem(packingListId,
						R.string.list_item__id_card,
						"Może zaoszczędzić nam sporo nerwów, jeśli ktoś gwizdnie nam bezcenny paszport. Dowód, jak paszport ma swoją datę ważności! I tez czeka się na niego miesiąc. Wniosek składamy w urzędzie gminy."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__mfa_guide,
						"Warto przejrzeć przed wyjazdem do danego kraju pigułkę aktualnych informacji zawartych w kompendium \"Polak za granicą\" na stronach MSZ. Dowiemy się tam o obowiązujących przepisach, wizach, szczepieniach i zagrożeniach."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__vaccination_card,
						"W wielu egzotycznych dla nas krajach trzeba wylegitymować się tak zwaną żółta książeczką i szczepieniem na żółtą febrę. W wielu krajach pakiet obowiązkowych szczepień znacznie się poszerza, o czym piszemy w \"Tropikach\"."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__copy_of_documents, "To parę minut roboty. Gdy zgubimy dokumenty, oszczędzi nam to naprawdę sporo kłopotów."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__ear_plugs, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__camera_charger,
						"Ewentualnie baterie, zależy do źródła zasilania. Kamera potrzebuje zwykle sporej dawki energii i nie wytrzymuje dłużej na jednym akumulatorze dłużej niż dwie godziny. Warto mieć zapasową."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__phone_charger, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__map,
						"Czy to w formie elektronicznej, czy drukowanej - oszczędza czas. Pamiętajmy, że w wielu miejscach nie ma nadal dostępu do sieci."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__umbrella, ""));
	
				// passport_with_visa is used only in this case.
				items.add(createResourceItem(packingListId,
						R.string.list_item__passport_with_visa, "Pamiętajmy, że cały świat nie należy do Unii Europejskiej. W wielu krajach potrzebujemy wylegitymować się paszportem, a często aktualną wizą. Wiza to nie bilet MPK i trzeba na nią poczekać. Czasem nawet miesiąc. Wniosek składamy w danej ambasadzie osobiście lub - jeśli to możliwe - pocztą lub via internet. Warto pomyśleć o niej zawczasu. By ją otrzymać, potrzebujemy paszport ważny na pół albo i rok wprzód w momencie złożenia wniosku wizowego. Na paszport czeka się kolejny miesiąc. Wniosek składamy w referatach paszportowych urzędów wojewódzkich."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__driving_license, "Pamiętaj, że nie wszystkie kraje akceptują polskie prawo jazdy, warto to sprawdzić przed wyjazdem."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__travel_guide,
						"Warto zainwestować w porządny, dobry przewodnik. Najlepsze przewodniki publikuje się niestety w obcych językach. Dobry to taki, który prócz informacji geograficzno-historycznych oferuje nam praktyczne sugestie noclegów, restauracji, komunikacji."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__handbook_or_conversation,
						"Nie wszędzie, szczególnie w krajach globalnego Południa, jest zasięg internetu i słownika. Mały słowniczek w plecaku okaże się wtedy prawdziwym przyjacielem."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__mobile_phone, "Dziś raczej standardem jest telefon bez blokady sim-lock, ale warto to sprawdzić. Ekonomicznym rozwiązaniem jest zakup za granicą miejscowej karty sim. Możemy za darmo odbierać telefony i tanio zadzwonić, przynajmniej na miejscowe numery. Nie zapomnijcie o roamingu!"));
				
				// Its text matches the text given to the insurance label in cases 8 and 13, though
				// the label id here is insurance_abroad, so the same words are attached to two
				// different labels.
				items.add(createResourceItem(packingListId,
						R.string.list_item__insurance_abroad, "Za granicą nasze krajowe ubezpieczenie staje się nieważne. Wyjazd za granicę bez ważnego ubezpieczenia to ogromne ryzyko. Koszty leczenia bywają druzgocące. Dziś nie musimy już wybierać się specjalnie do biura ubezpieczyciela. Możemy załatwić to zwykle na stronie ubezpieczyciela, wybierając kraj docelowy, liczbę dni za granicą, czy formę aktywności. I tu trzeba się skupić. Jeśli nasze ubezpieczenie nie obejmuje aktywności jak np. jazda na rowerze, czy narciarstwo, a wypadek przydarzy nam się przy tej okazji, mamy problem. Jeszcze innego i droższego ubezpieczenia wymagają sporty ekstremalne jak choćby wyprawy w góry wysokie."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__local_currency, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__watch, ""));
				// Ends case 5; without it the 56 entries of case 6 would be appended, giving 75.
				break;
			}
			// 56 entries, and only 3 labels shared with case 1: umbrella, toothpaste and
			// toothbrush, all with empty descriptions on both sides. The merged list holds 102
			// items if none of those pairs are equal and 99 if all three are. Only 4 entries here
			// carry description text.
			case 6:
			{
				// The description lists several things in one literal, but it remains a single
				// item; nothing here splits the text into separate entries.
				items.add(createResourceItem(packingListId,
						R.string.list_item__kid_medical_toilet_kit, "Gaziki, sól fizjologiczna do przemywania oczu, sól morska w sprayu do nosa, aspirator do nosa/gruszka, krem do twarzy, szampon do włosów, witamina D, termometr, chusteczki wilgotne do pupy, krem z filtrem UV, krem przeciw odparzeniom."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__badminton_ball_ringo, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__coloring_book, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__cd_with_fairy_tales_and_songs, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__baby_food, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__electronic_nanny, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__raincoat_on_trolley, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__car_seat, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__board_game, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__hair_clips, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__scooter, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__feeding_trough, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__porridge, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__blanket, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__coloring, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__crayons, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__baby_health_book, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__books_for_kids, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__mug_of_notepads_or_bottle, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__breast_pump, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__travel_bed, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__milk_powder, ""));
	
				// mosquito_net_on_trolley_and_cot is a different label id from mosquito_net in
				// case 16, so the two never coincide in a merge.
				items.add(createResourceItem(packingListId,
						R.string.list_item__mosquito_net_on_trolley_and_cot, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__disposable_overlay_for_toilet, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__beach_tent, "" ));
				
				items.add(createResourceItem(packingListId,
						R.string.list_item__waterproof_sleepers_for_scrolling, "" ));
				
				items.add(createResourceItem(packingListId,
						R.string.list_item__potty_or_overlay_for_toilet,""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__baby_travel_bag, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__phone_number_for_pediatrician, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__olive_or_body_lotion, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__umbrella, ""));
	
				// umbrella_on_the_trolley and umbrella just above are separate labels, so both
				// stay in the list.
				items.add(createResourceItem(packingListId,
						R.string.list_item__umbrella_on_the_trolley, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__toothpaste, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__toothbrush, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__childs_passport_or_identity_card,""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__disposable_diapers, ""));
	
				// tetra_and_flannel_diapers sits between two other diaper labels; the three are
				// distinct ids and all three remain.
				items.add(createResourceItem(packingListId,
						R.string.list_item__tetra_and_flannel_diapers, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__swimming_diapers, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__plasticine, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__plastic_baby_bowl_for_washing_baby,
						"Ewentualnie rozkładana lub dmuchana wanienka preferowana przez wielu rodziców."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__plastic_cutlery_cup_plate, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__bubble_bath, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__heater_for_jars_and_bottles, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__wheel_pump_wheelchair, ""));
	
				// One of the four entries in this case with description text; like the kit entry
				// at the top, it is a single item whose text names several things.
				items.add(createResourceItem(packingListId,
						R.string.list_item__bedding, "Prześcieradło, poszewka, kołderka, poduszka."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__baby_bike, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__security_equipment_for_child, "Koło ratunkowe, kamizelki do nauki pływania, rękawki, deski."));
				
				items.add(createResourceItem(packingListId,
						R.string.list_item__sterilizer, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__doll_clothes, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__favorite_cuddly_cuddle, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__favorite_toys, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__stroller, ""));
				
				items.add(createResourceItem(packingListId,
						R.string.list_item__sterilized_bottles_and_teats, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__spare_teats, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__valve_attached_to_the_bed, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__health_insurance_certificate, ""));
				// Ends case 6; falling through would add case 7's 72 entries, which would make 128
				// for this number.
				break;
			}
			// 72 entries. 14 labels also occur in case 1, with socks, eatables, long_pants and
			// watch carrying text here and the other 10 empty on both sides. If equality went by
			// label and description, the merged list would hold 72 + 46 - 10 = 108 items.
			case 7:
			{
				// The same short socks text is used in cases 8 and 13.
				items.add(createResourceItem(packingListId,
						R.string.list_item__socks, "Najlepiej kilka par różnej grubości."));
	
				// gas_cylinders and the trekking_boots entry below repeat word for word in case 8.
				items.add(createResourceItem(packingListId,
						R.string.list_item__gas_cylinders, "Ważne, by butla pasowała do palnika."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__trekking_boots, "Buty dopieramy w zależności od miejsca biwaku, planowanych aktywności, rodzajów podłoża."));

				// The nrc_film text is identical in cases 8, 14 and 15; each is its own literal.
				items.add(createResourceItem(packingListId,
						R.string.list_item__nrc_film, "Folia NRC to dostępny w dobrych sklepach turystycznych kawałek błyszczącej, szeleszczącej płachty, która izoluje zarówno od niskiej jak i wysokiej temperatury. Może służyć jako daszek od słońca, izolator od ziemi albo koc ratunkowy."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__dish_washing_sponge, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__cash, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__gps, "Na otwartym terenie spisują się wszystkie GPS-y markowych firm, ale warto pamiętać że naszpikowane elektroniką urządzenia w ekstremalnych warunkach płatają figle. Pamiętaj, by wgrywając mapę (jeśli urządzenie jej nie posiada) skonfigurować współrzędne."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__needle_thread, ""));
	
				// foam_pad_or_mat also appears in cases 8, 14 and 16; case 8 uses this text
				// without its last sentence, and cases 14 and 16 have their own.
				items.add(createResourceItem(packingListId,
						R.string.list_item__foam_pad_or_mat, "Świat dzieli się na zwolenników karimat i zwolenników mat. Karimata nie przebije się, nawet jak się przypali, działa. Zajmuje za to dużo miejsca. Mata pompowana, dużo droższa, jest bardzo mała po złożeniu, ale gdy ujdzie z niej powietrze, jesteśmy bez łóżka. Na obozy stacjonarne polecamy karimaty i materace, na piesze wędrówki... Co kto woli."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__credit_card, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__slippers, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__wash_clips, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__blanket, "Na pikniki i leniwe biwaki."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__compass, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__ear_plugs, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__long_sleeve_shirt,
						"Na biwakach ciągle świetnie spisuje się stara, przyjemna flanela."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__camping_chairs, "Jeśli jedziemy dużym samochodem na prawdziwy piknik, warto zabrać wygodne składane krzesła bądź leżaki."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__cup, "Latem wystarczy turystyczny aluminiowy kubek lub jakikolwiek inny."));
	
				// Same waterproof_jacket text as in case 2 and the others listed there.
				items.add(createResourceItem(packingListId,
						R.string.list_item__waterproof_jacket, "Warto zainwestować w kurtkę z membraną, bo membrana chroniąc od wody, przepuszcza powietrze, a więc oddycha. Jest wiele membran, choćby znany goretex czy ostatnio Event, którego producenci zapewniają o wyższych parametrach oddychalności. Jedni wola być wierni goretexowi (droższemu, który oferuje na nieprzemakalność gwarancję, inni przekonują się do nowości (często tańszych). Kurtki mają różne ilości i grubości warstw membranowych. Te trójwarstwowe o nieprzemakalności rzędu 30 000 mm słupa wody to kurtki cięższe, na trekkingi. Latem warto mieć coś lekkiego, co zwija się w plecaku w mały rulon. Latem przydają się rozsuwane wywietrzniki pod pachami."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__phone_charger, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__flashlight, "Najlepiej czołówka. Na dłuższe obozy warto pomyśleć też jednak nad dodatkowym źródłem światła np. lampie."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__mirror, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__multitool, "To rodzaj wielofunkcyjnego niewielkiego narzędzia, którym można przyciąć, przygnieść i dociągnąć."));
					
				items.add(createResourceItem(packingListId,
						R.string.list_item__tourist_vessels, "Może to być zestaw poczciwych menażek. Jeśli planujemy dłuższe biwaki albo lubimy sobie dogodzić, możemy rozważyć zakup czajnika obozowego i patelni. Dla większych grup koniecznie trzeba większy kociołek, choćby do gotowania wody. Stalowy szybciej się grzeje od aluminiowego, ale nieco więcej waży."));
	
				// tent is also listed in cases 8 and 14, each with its own text.
				items.add(createResourceItem(packingListId,
						R.string.list_item__tent,"Nie ma namiotu uniwersalnego na każdą okazję. Na obóz wędrowny trzeba zabrać namiot mniejszy, a lżejszy. Na obóz stały warto wziąć wygodny namiot np. jeśli śpimy w nim w dwójkę warto wziąć namiot 3-osobowy z przedsionkiem i 3 pałąkami. Zimą koniecznie z fartuchami śnieżnymi, które przysypujemy śniegiem, by przytwierdzić go do ziemi. Niektórym wydaje się, że namioty zimowe są ocieplane. Nic z tych rzeczy. Najważniejsza zimą jest jego wentylacja - wilgoć zwielokrotnia odczucie chłodu. Sprawdźmy jak wodoodporny jest namiot. Na dłuższe biwaki trzeba zainwestować w namiot wyższej klasy, a więc bardziej wodoodporny."));
				
				items.add(createResourceItem(packingListId,
						R.string.list_item__beverages, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__knife, "Dobry stalowy nóż z nieśliską rękojeścią, najlepiej w futerale dla ochrony."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__sharpener, ""));
	
				// The hoops text is repeated in case 8; case 14 lists hoops with an empty
				// description.
				items.add(createResourceItem(packingListId,
						R.string.list_item__hoops,
						"Pałąki zapominamy zaskakująco często, dlatego warto wymienić je oddzielnie. Sprawdźmy przed wyjazdem, czy nie są pęknięte! Nie zabierajmy ich na pokład samolotu, bo nie zostaniemy z nimi wpuszczeni. Są traktowane przez służby lotniskowe jako ostre narzędzia."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__torch,
						"Trzeba na czymś gotować, a palenie ognisk w większości miejsc jest albo zabronione albo niemożliwe. Mamy do wyboru kuchenki turystyczne gazowe i benzynowe. Jeśli nie jesteśmy syberyjskimi traperami i nie przebywamy zima na Nanga Parbat, poprzestańmy na gazowych, prostszych w obsłudze. Ważna uwaga - nie wszystkie palniki pasują do wszystkich butli! Zapytajmy w sklepie."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__toilet_paper, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__umbrella, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__pajamas, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__backpack, "Na biwak przyda się duży plecak z kieszeniami i trokami, bo zabieramy dużo rzeczy. Można w tym przypadku rozważyć torbę transportową, lekką a bardzo pojemną."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__dish_soap, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__undershirt, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__cushion, "Na rodzinne biwaki, na które jedziemy samochodem, możemy sobie zabrać małą poduszkę typu \"jasiek\". Na wymagające biwaki sprawdzą się poduszki turystyczne - albo pompowane (według nas mniej wygodne) albo zwijane do pokrowca."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__water_container, "Bardzo praktyczna rzecz, a nieczęsto używana. Zarówno na obozach stacjonarnych jak i wędrownych. Dziś w sklepach kajakowych można kupić bardzo lekkie, składane pojemniki nawet na 10 litrów wody. Można w nich przynieść ze źródła zapas wody na cały wieczór."));
				
				items.add(createResourceItem(packingListId,
						R.string.list_item__backpack_case, ""));	
				
				items.add(createResourceItem(packingListId,
						R.string.list_item__fleece_or_sweater,"Polary mają różną grubość oznaczoną jako 100 (bardzo cienkie, 200 (idealne w góry latem) i 300 (zimowe). Na letnie biwaki optymalny będzie 200. Grunt to dobry suwak renomowanej firmy, sprawdźcie czy dobrze działa. Sprawdza się też zwykły, ciepły sweter. Wełna znakomicie grzeje, nawet przemoczona."));
	
				// This eatables text is repeated in cases 8, 13 and 14; case 12 uses the same text
				// with extra sentences before it.
				items.add(createResourceItem(packingListId,
						R.string.list_item__eatables, "Często głowimy się jakie jedzenie zabrać na wyjazd. Na biwaki można zabrać suche kabanosy, sery w opakowaniach, sosy w torebkach, zupki (lepsze te z makaronem w środku, kaszę, kus-kus, ryż, makaron, konserwy, budyń i kisiel z torebki, słodycze, batony energetyczne, ciastka, pieczywo, suchary, mleko w proszku, płatki zbożowe, bakalie, suszone owoce i warzywa, tabletki musujące z witaminami i mikroelementami, kawę, herbatę, cukier, sól, pieprz, przyprawy. Niektórzy inwestują w dania liofilizowane, to jest odpowietrzone gotowe dania np. risotto z wołowiną, spaghetti, które po namoczeniu powinny smakować jak świeże dania. Czasem się to udaje."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__camping_shower, "Opcja dla wygodnickich w warunkach polowych, gdy brak dostępu do łazienki."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__towel, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__sandals,"W sklepach turystycznych jest duży wybór lekkich sandałów sportowych, często na podeszwie wibramowej. To świetny wybór do letnich aktywności . Często kosztują tyle co markowe pełne buty. Mają jedną wadę - podeszwa to jednak rodzaj gumy, która często zaczyna śmierdzieć i na nic zdają się zapewnienia producentów o środkach neutralizujących zapachy."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__kitchen_towels, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__pocket_knife, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__ax, "Element ekwipunku na obóz stacjonarny, ewentualnie tam, gdzie będziemy palić ogniska."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__sleeping_bag, "Są dwa rodzaje śpiworów - z wypełnieniem syntentycznym i z naturalnym puchem. Nic tak nie grzeje jak puch naturalny. Puch traci jednak właściwości w wilgotnym klimacie. Nie nadaje się więc w mokre rejony np. w tropiki albo w Arktyce. Puch zwykle zajmuje mniej miejsca niż syntentyk, jest też znacznie droższy. Na biwakach zimowych jest niezastąpiony, oczywiście nie w Arktyce. Na letnie noce wystarczy zwykły syntetyczny śpiwór z komfortem w okolicach O Celsjusza."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__shorts, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__long_pants,
						"Wytrzymałe, wygodne, mogą być popularne bojówki. Zwróćmy uwagę na ich grubość. Bojówki dzielą się na grubsze i bardziej wytrzymałe, ale mniej wygodne niż letnie i cieńsze."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__bite_agent, ""));
	
				// Same anti_mosquito text as in cases 8 and 12; cases 2, 3 and 16 have different
				// wording.
				items.add(createResourceItem(packingListId,
						R.string.list_item__anti_mosquito,
						"Bądźmy uczciwi - jest ich wiele i większość zupełnie nie działa. Zapamiętajcie ten skrót - DEET. Oznacza się nim poziom substancji w danym preparacie, który rzeczywiście działa odstraszająco na komary. Jest skuteczny przez około siedem godzin. Można go kupić w sklepach turystycznych. Jest oczywiście droższy od przeciętnych \"offów\" i zawiera silne substancje, niekoniecznie zdrowe. Dlatego przy mniejszych inwazjach komarów, wystarczą zwykłe środki. Świetnym rozwiązaniem bywa opaska na rękę z wkładem odstraszającym. Większość najtańszych podróbek w ogóle nie działa. Za skuteczną opaskę zapłacicie około 50 PLN."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__camping_table, "Na rodzinne biwaki zabiera się często rozkładany stół campingowy."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__candles, "Na wypadek, do odpalania mokrego drewna albo dla klimatu."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__tongs_pliers, "W lesie jesteśmy narażeni na ukąszenia. Takie dostępne w aptekach szczypce, ułatwią usunięcie intruza."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__twine, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__spade, "Element wyposażenia niekonieczny, ale na pewne wypady może okazać się niezbędny."));
	
				// pins_to_the_tent also appears in cases 8 and 14; case 8's text is close to this
				// one but not identical, so the two literals compare as different strings.
				items.add(createResourceItem(packingListId,
						R.string.list_item__pins_to_the_tent, "Kolejny element namiotu, który często zapominamy. A dzięki nim nasz namiot trzyma się podłoża. Zwykle dostępne są ich dwa rodzaje: szpilki i szersze popularne \"śledzie\". Te szersze zwykle są mocniejsze, szpilki lubią się zgiąć albo złamać na twardym podłożu."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__cutlery, "Rynek oferuje komplety z różnych materiałów. Plastikowe, aluminiowe, tytanowe. Plastik w tym przypadku, choć najlżejszy, zawodzi."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__tablets_for_water_treatment, "Potrzebne tylko na biwakach w trudnych rejonach albo na wypadek."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__mobile_phone, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__thermos, "Ile modeli, tyle opinii. Na pewno nie może to być termos szklany, bo zaraz się rozbije. Lepszy wyższy, a węższy, bo zmieści się w plecaku. Rewelacja, jeśli ma karbowana wewnętrzną zakrętkę, bo lepiej odkręca się zimą. Jeśli planujemy używać go podczas mrozów, lepiej unikać wciskanych dozowników, bo lubią zamarzać. Można kupić termosy szturmowe - wąskie do 0,7 l, praktyczne na lekkie wyjścia w góry, jak i wielkie termosy o pojemności do 2 l, cięższe, ale gwarantujące komfort dostępu do płynów cały dzień w zimowy dzień."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__food_thermos, "Na biwakach w zimowej aurze może przydać się termos jedzeniowy, który utrzymuje temperaturę jedzenia. Jest niższy i szerszy, co ułatwia konsumpcję."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__handy_backpack, "Może być to mały plecak albo popularny \"chlebak\"."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__straps_to_the_mat, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__straps_to_the_tent, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__insurance, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__dish_holder, "To chyba najczęściej zapominany gadżet. A bez niego trudno ściągnąć z ogniska gorące naczynia. Najlepiej włożyć go do menażki."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__garbage_bags, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__matches_or_lighter, "Na wymagających biwakach mogą przydać się na czarną godzinę zapałki sztormowe, to jest takie, które odpalą nawet na wietrze i w wilgoci. Można je kupić w sklepach militarnych."));
	
				// The only watch entry in the file with description text; every other case that
				// lists watch passes an empty one.
				items.add(createResourceItem(packingListId,
						R.string.list_item__watch, "W warunkach obozowych zegarek wodoodporny ma swoje zalety."));
	
				// repair_kit_for_tent is also listed in case 8 with no text and in case 14 with
				// different text.
				items.add(createResourceItem(packingListId,
						R.string.list_item__repair_kit_for_tent, "Warto mieć taki zestaw na wypadek rozdarcia, pęknięcia itd. Często w komplecie z nowym namiotem."));
				// Ends case 7; without it case 8's 73 entries would follow, giving 145.
				break;
			}
			// 73 entries. 18 labels also occur in case 1; socks, eatables and long_pants carry
			// text here, the other 15 are empty on both sides. If equality went by label and
			// description, 73 + 46 - 15 = 104 items would remain.
			case 8:
			{
				items.add(createResourceItem(packingListId,
						R.string.list_item__camera, ""));
	
				// camera_batteries is a separate label id from batteries below; case 13 lists both
				// as well.
				items.add(createResourceItem(packingListId,
						R.string.list_item__camera_batteries, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__batteries, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__socks, "Najlepiej kilka par różnej grubości."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__gas_cylinders, "Ważne, by butla pasowała do palnika."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__trekking_boots, "Buty dopieramy w zależności od miejsca biwaku, planowanych aktywności, rodzajów podłoża."));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__pen_pencil, ""));
			
				// marker and the cardboard entry further down are used only in this case.
				items.add(createResourceItem(packingListId,
						R.string.list_item__marker, "Dla autostopowiczów do pisania nazw punktów docelowych."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__nrc_film, "Folia NRC to dostępny w dobrych sklepach turystycznych kawałek błyszczącej, szeleszczącej płachty, która izoluje zarówno od niskiej jak i wysokiej temperatury. Może służyć jako daszek od słońca, izolator od ziemi albo koc ratunkowy."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__dish_washing_sponge, ""));
			
				// pepper_spray appears in no other case.
				items.add(createResourceItem(packingListId,
						R.string.list_item__pepper_spray, "Podczas włóczęgi z plecakiem mogą przytrafić się rozmaite sytuacje. Warto mieć jakieś wyjście awaryjne..."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__cash, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__needle_thread, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__foam_pad_or_mat, "Świat dzieli się na zwolenników karimat i zwolenników mat. Karimata nie przebije się, nawet jak się przypali, działa. Zajmuje za to dużo miejsca. Mata pompowana, dużo droższa, jest bardzo mała po złożeniu, ale gdy ujdzie z niej powietrze, jesteśmy bez łóżka."));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__credit_card, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__cardboard, "Dla autostopowiczów do wypisywania nazw punktów docelowych."));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__slippers, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__wash_clips, ""));
				
				items.add(createResourceItem(packingListId,
						R.string.list_item__ear_plugs, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__long_sleeve_shirt, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__cup, "Latem wystarczy turystyczny aluminiowy kubek lub jakikolwiek inny."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__waterproof_jacket, "Warto zainwestować w kurtkę z membraną, bo membrana chroniąc od wody, przepuszcza powietrze, a więc oddycha. Jest wiele membran, choćby znany goretex czy ostatnio Event, którego producenci zapewniają o wyższych parametrach oddychalności. Jedni wola być wierni goretexowi (droższemu, który oferuje na nieprzemakalność gwarancję, inni przekonują się do nowości (często tańszych). Kurtki mają różne ilości i grubości warstw membranowych. Te trójwarstwowe o nieprzemakalności rzędu 30 000 mm słupa wody to kurtki cięższe, na trekkingi. Latem warto mieć coś lekkiego, co zwija się w plecaku w mały rulon. Latem przydają się rozsuwane wywietrzniki pod pachami."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__camera_charger, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__phone_charger, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__flashlight, "Najlepiej czołówka."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__mirror, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__map, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__multitool, "To rodzaj wielofunkcyjnego niewielkiego narzędzia, którym można przyciąć, przygnieść i dociągnąć."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__tourist_vessels, "Może to być zestaw poczciwych menażek."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__tent, "Nie ma namiotu uniwersalnego na każdą okazję. Na tramping warto zabrać namiot mniejszy, a lżejszy. Sprawdźmy jak wodoodporny jest namiot. Na dłuższe wyprawy w mokrym terenie trzeba zainwestować w namiot wyższej klasy, a więc bardziej wodoodporny."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__beverages, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__notebook, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__hoops, "Pałąki zapominamy zaskakująco często, dlatego warto wymienić je oddzielnie. Sprawdźmy przed wyjazdem, czy nie są pęknięte! Nie zabierajmy ich na pokład samolotu, bo nie zostaniemy z nimi wpuszczeni. Są traktowane przez służby lotniskowe jako ostre narzędzia."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__torch, "Trzeba na czymś gotować, a palenie ognisk w większości miejsc jest albo zabronione albo niemożliwe. Mamy do wyboru kuchenki turystyczne gazowe i benzynowe. Jeśli nie jesteśmy syberyjskimi traperami i nie przebywamy zimą na Nanga Parbat, poprzestańmy na gazowych, prostszych w obsłudze. Ważna uwaga - nie wszystkie palniki pasują do wszystkich butli! Zapytajmy w sklepie."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__toilet_paper, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__umbrella, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__pajamas, ""));
	
				// camping_sheet is used only here.
				items.add(createResourceItem(packingListId,
						R.string.list_item__camping_sheet, "Na niektóre wypady wystarczy zabrać płachtę biwakową, która przypomina trochę śpiwór, ale jest wodoodporna. Jeśli ktoś lubi spać pod gwiazdami..."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__backpack, "Plecak dla plecakowiczów i autostopowiczów to dom. Musimy zmieścić do niego cały dobytek, co nie znaczy że im większy, tym lepszy. Na intensywny tramping powinniśmy zmieścić się do 60 litrowego plecaka. Nie powinien ważyć więcej niż 15 kg. Pamiętajmy, że będziemy się z nim intensywnie przemieszczać i podróżować w ciasnych środkach transportu."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__dish_soap, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__undershirt, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__cushion, "Na wyprawach z plecakiem sprawdzą się poduszki turystyczne - albo pompowane (według nas mniej wygodne) albo zwijane do pokrowca."));
	
				// waterproof_pouches also appears in case 12 with different text.
				items.add(createResourceItem(packingListId,
						R.string.list_item__waterproof_pouches, "Sakiewki wodoodporne na dokumenty."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__backpack_case, "Jeśli plecak nie ma wkomponowanego pokrowca, trzeba go zabrać."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__fleece_or_sweater, "Polary mają różną grubość oznaczoną jako 100 (bardzo cienkie, 200 (idealne w góry latem) i 300 (zimowe). Grunt to dobry suwak renomowanej firmy, sprawdźcie czy dobrze działa. Sprawdza się też zwykły, ciepły sweter. Wełna znakomicie grzeje, nawet przemoczona."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__eatables, "Często głowimy się jakie jedzenie zabrać na wyjazd. Na biwaki można zabrać suche kabanosy, sery w opakowaniach, sosy w torebkach, zupki (lepsze te z makaronem w środku, kaszę, kus-kus, ryż, makaron, konserwy, budyń i kisiel z torebki, słodycze, batony energetyczne, ciastka, pieczywo, suchary, mleko w proszku, płatki zbożowe, bakalie, suszone owoce i warzywa, tabletki musujące z witaminami i mikroelementami, kawę, herbatę, cukier, sól, pieprz, przyprawy. Niektórzy inwestują w dania liofilizowane, to jest odpowietrzone gotowe dania np. risotto z wołowiną, spaghetti, które po namoczeniu powinny smakować jak świeże dania. Czasem się to udaje."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__travel_guide, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__towel, ""));
	
				// hip_pouch is listed here and in case 13, each with its own text.
				items.add(createResourceItem(packingListId,
						R.string.list_item__hip_pouch, "Na trampingach łatwo zgubić pieniądze i dokumenty. Taka sakwa to zawsze zabezpieczenie."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__sandals, "W sklepach turystycznych jest duży wybór lekkich sandałów sportowych, często na podeszwie wibramowej. To świetny wybór do letnich aktywności . Często kosztują tyle co markowe pełne buty. Mają jedną wadę - podeszwa to jednak rodzaj gumy, która często zaczyna śmierdzieć i na nic zdają się zapewnienia producentów o środkach neutralizujących zapachy."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__kitchen_towels, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__pocket_knife, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__sleeping_bag, "Są dwa rodzaje śpiworów - z wypełnieniem syntetycznym i z naturalnym puchem. Nic tak nie grzeje jak puch naturalny. Puch traci jednak właściwości w wilgotnym klimacie. Nie nadaje się więc w mokre rejony np. w tropiki albo w Arktyce. Puch zwykle zajmuje mniej miejsca niż syntetyk, jest też znacznie droższy. Na biwakach zimowych jest niezastąpiony, oczywiście nie w Arktyce. Na letnie noce wystarczy zwykły syntetyczny śpiwór z komfortem w okolicach O stopni Celsjusza."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__shorts, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__long_pants, "Wytrzymałe, wygodne, najlepiej szybkoschnące."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__bite_agent, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__anti_mosquito, "Bądźmy uczciwi - jest ich wiele i większość zupełnie nie działa. Zapamiętajcie ten skrót - DEET. Oznacza się nim poziom substancji w danym preparacie, który rzeczywiście działa odstraszająco na komary. Jest skuteczny przez około siedem godzin. Można go kupić w sklepach turystycznych. Jest oczywiście droższy od przeciętnych \"offów\" i zawiera silne substancje, niekoniecznie zdrowe. Dlatego przy mniejszych inwazjach komarów, wystarczą zwykłe środki. Świetnym rozwiązaniem bywa opaska na rękę z wkładem odstraszającym. Większość najtańszych podróbek w ogóle nie działa. Za skuteczną opaskę zapłacicie około 50 PLN."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__twine, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__pins_to_the_tent, "Kolejny element namiotu, o którym często zapominamy. A dzięki nim nasz namiot trzyma się podłoża. Zwykle dostępne są ich dwa rodzaje: szpilki i szersze popularne \"śledzie\". \"Śledzie\" zwykle są mocniejsze, szpilki lubią się zgiąć albo złamać na twardym podłożu."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__cutlery, "Rynek oferuje komplety z różnych materiałów. Plastikowe, aluminiowe, tytanowe. Plastik w tym przypadku, choć najlżejszy, często zawodzi."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__tablets_for_water_treatment, "Potrzebne tylko na biwakach w trudnych rejonach albo na wypadek."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__mobile_phone, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__thermos, "Ile modeli, tyle opinii. Na pewno nie może to być termos szklany, bo zaraz się rozbije. Lepszy wyższy, a węższy, bo zmieści się w plecaku. Rewelacja, jeśli ma karbowana wewnętrzną zakrętkę, bo lepiej odkręca się zimą. Jeśli planujemy używać go podczas mrozów, lepiej unikać wciskanych dozowników, bo lubią zamarzać. Można kupić termosy szturmowe - wąskie do 0,7 l, praktyczne na lekkie wyjścia w góry, jak i wielkie termosy o pojemności do 2 l, cięższe, ale gwarantujące komfort dostępu do płynów cały dzień w zimowy dzień."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__handy_backpack, "W tym przypadku rzecz nie fakultatywna, a konieczna. Ciężki plecak zostaje w poczekalni, a my ruszamy w teren z czymś lżejszym."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__straps_to_the_mat, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__straps_to_the_tent, ""));
	
				// Same text as insurance in case 13 and as insurance_abroad in case 5.
				items.add(createResourceItem(packingListId,
						R.string.list_item__insurance, "Za granicą nasze krajowe ubezpieczenie staje się nieważne. Wyjazd za granicę bez ważnego ubezpieczenia to ogromne ryzyko. Koszty leczenia bywają druzgocące. Dziś nie musimy już wybierać się specjalnie do biura ubezpieczyciela. Możemy załatwić to zwykle na stronie ubezpieczyciela, wybierając kraj docelowy, liczbę dni za granicą, czy formę aktywności. I tu trzeba się skupić. Jeśli nasze ubezpieczenie nie obejmuje aktywności jak np. jazda na rowerze, czy narciarstwo, a wypadek przydarzy nam się przy tej okazji, mamy problem. Jeszcze innego i droższego ubezpieczenia wymagają sporty ekstremalne jak choćby wyprawy w góry wysokie."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__dish_holder, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__garbage_bags, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__matches_or_lighter, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__watch, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__repair_kit_for_tent, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__compass, ""));
				// Ends case 8; dropping it would append case 9's 63 entries.
				break;
			}
			// 63 entries, all with an empty description. 12 labels also occur in case 1, all empty
			// there too, so the merged list has 109 items with identity equality and 97 if those
			// 12 pairs are equal.
			case 9:
			{
				items.add(createResourceItem(packingListId,
						R.string.list_item__camera, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__bike_trunk, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__batteries, ""));

				// bidon is used only here, as is the bike label further down.
				items.add(createResourceItem(packingListId,
						R.string.list_item__bidon, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__thermoactive_underwear, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__fenders, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__trekking_boots, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__bike_shoes, ""));

				// camelback is also listed in case 15, there with description text.
				items.add(createResourceItem(packingListId,
						R.string.list_item__camelback, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__wet_wipes, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__tube, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__bike_goggles, ""));

				// gps appears in cases 7, 12, 14 and 15 too, each of them with description text,
				// unlike this empty one.
				items.add(createResourceItem(packingListId,
						R.string.list_item__gps, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__vest, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__bike_helmet, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__key_for_fastening, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__long_sleeve_shirt, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__undershirt, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__cream_with_filter, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__waterproof_jacket, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__camera_charger, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__phone_charger, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__bike_light, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__counter, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__links_to_luggage, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__rearview_mirror, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__map, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__map_case, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__beverages, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__notebook, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__pocket_knife, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__sunglasses, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__toilet_paper, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__pajamas, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__fleece_or_sweater, ""));
					
				items.add(createResourceItem(packingListId,
						R.string.list_item__bike_pump, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__eatables, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__travel_guide, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__towel, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__bike_gloves, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__bike, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__the_pouch_under_the_frame, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__front_pouch, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__rear_pouches, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__sandals, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__thermoactive_socks, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__grease, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__bike_shorts, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__long_pants, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__waterproof_pants, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__agent_for_burns, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__cloth, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__lip_balm, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__mobile_phone, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__steering_wheel_bag, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__wd_40, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__windstopper, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__waterproof_bags, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__spare_parts, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__bike_clasp, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__patch_kit, ""));

				// set_of_keys is a different label id from keys in case 1, so the merge keeps
				// both.
				items.add(createResourceItem(packingListId,
						R.string.list_item__set_of_keys, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__watch, ""));
				// Ends case 9; without it case 10's 16 entries would be appended.
				break;
			}
			// 16 entries, the fewest of any case. 8 labels also occur in case 1, all with empty
			// descriptions on both sides, so the merged list holds 62 items with identity equality
			// or 54 if those 8 pairs are equal.
			case 10:	
			{
				items.add(createResourceItem(packingListId,
						R.string.list_item__camera, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__batteries, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__handkerchiefs, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__elegant_clothing, ""));
	
				// city_guide and flowers below are used only in this case.
				items.add(createResourceItem(packingListId,
						R.string.list_item__city_guide, "Biorąc pod uwagę, że wiele romantycznych spotkań odbywa się w mieście, a szukamy pretekstów takich jak kino, teatr itd. , taki informator będzie naszym przyjacielem."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__flowers, "Jeśli jest tęgi mróz, dobrze je zabezpiecz, bo doniesiesz wspomnienie po kwiatach."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__camera_charger, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__phone_charger, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__map, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__mouth_freshener, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__umbrella, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__perfume, ""));
	
				// travel_guide carries different text in nearly every case that lists it; this
				// wording is used only here.
				items.add(createResourceItem(packingListId,
						R.string.list_item__travel_guide, "By romantyczny wyjazd uznać za udany, potrzebny jest dobry plan, który pozwoli nam stworzyć porządny przewodnik turystyczny. Taki, w którym znajdują się nie tylko piękne zdjęcia, ale i praktyczne informacje - gdzie zjeść, spać, co zwiedzać."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__lip_balm, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__mobile_phone, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__watch, ""));
				// Ends case 10; falling through would add case 11's 43 entries.
				break;
			}
			// 43 entries. 9 labels also occur in case 1, all empty on both sides; the merged list
			// holds 89 items with identity equality or 80 if those pairs are equal.
			case 11:	
			{
				// Same label as the first entry of case 5, with shorter text.
				items.add(createResourceItem(packingListId,
						R.string.list_item__power_adapter, "Na łódkach bywają różne wtyczki, warto zabezpieczyć się adapterem."));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__camera, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__batteries, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__trekking_boots, "Na przyczepnej podeszwie, najlepiej szybkoschnące. Nie powinny też brudzić pokładu! Warto przetestować na wannie, jeśli zostawiają smugi, odpadają."));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__cap, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__sun_hat, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__sleeveless_shirt, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__cream_with_filter, "Wysoki, bo woda odbija promienie, minimum 20."));
				
				// sailing_book and sailing_map below are used only in this case.
				items.add(createResourceItem(packingListId,
						R.string.list_item__sailing_book, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__windproof_jacket, "W ciągu dnia doskonale chroni od wiatru kurtka chroniąca od wiatru, popularny \"windblocker\"."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__camera_charger, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__phone_charger, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__flashlight, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__sailing_map, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__beverages, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__knife, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__sunglasses, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__toilet_paper, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__pajamas, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__backpack, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__dish_soap, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__undershirt, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__backpack_case, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__fleece_or_sweater, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__eatables, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__towel, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__sandals, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__ax, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__case_of_the_bosnian, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__agent_for_burns, ""));
			
				items.add(createResourceItem(packingListId,
						R.string.list_item__bite_agent, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__anti_mosquito, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__swimsuit, ""));
		
				// oilskin is used only here.
				items.add(createResourceItem(packingListId,
						R.string.list_item__oilskin, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__thermos, "Ile modeli, tyle opinii. Na pewno nie może to być termos szklany, bo zaraz się rozbije. Lepszy wyższy, a węższy, bo zmieści się w plecaku. Rewelacja, jeśli ma karbowana wewnętrzną zakrętkę, bo lepiej odkręca się zimą. Jeśli planujemy używać go podczas mrozów, lepiej unikać wciskanych dozowników, bo lubią zamarzać. Można kupić termosy szturmowe - wąskie do 0,7 l, praktyczne na lekkie wyjścia w góry, jak i wielkie termosy o pojemności do 2 l, cięższe, ale gwarantujące komfort dostępu do płynów cały dzień w zimowy dzień."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__food_thermos, "Niższy i z szerszym dnem niż termos na napoje pozwala zjeść ciepły posiłek w czasie akcji."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__handy_backpack, "Przyda się na wycieczki na ląd."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__insurance, "Sprawdźmy, czy nasze ubezpieczenie obejmuje taką aktywność jak żeglowanie."));
					
				items.add(createResourceItem(packingListId,
						R.string.list_item__garbage_bags, ""));
					
				items.add(createResourceItem(packingListId,
						R.string.list_item__waterproof_bags, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__matches_or_lighter, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__compass, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__watch, ""));
				// Ends case 11; without it case 12's 35 entries would follow.
				break;
			}
			// 35 entries. 6 labels also occur in case 1, but only towel and watch have empty
			// descriptions on both sides; cash, umbrella, undershirt and eatables carry text here.
			case 12:
			{
				// specialized_accessories is used only in this case; its text lists many things
				// but it remains one item.
				items.add(createResourceItem(packingListId,
						R.string.list_item__specialized_accessories, "Jeśli wybierasz się na spływ górską rzeką albo na poważną ekspedycję rzeczną, prawdopodobnie dobrze wiesz, co zabrać. Taka wyprawa wymaga specjalnego przygotowania. Trzeba zabrać np. kombinezon, specjalne obuwie, rzutki, pagaje, fartuchy, kaski, dekle, beczki, liny, wózki, uchwyty na kajak..."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__trekking_boots, "Przydadzą się w trakcie wycieczek po lądzie, podczas dojazdów itd. Tym bardziej wskazane, gdy nie zabieramy sandałów, a jedynie buty plażowe."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__beach_shoes, "Chronią przed przykrymi okaleczeniami, szybko schną. Dobre buty plażowe muszą być doskonale dopasowane - nie uwierać, ale dobrze trzymać się na nodze, by nie zsunęły się w wodzie."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__sun_hat, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__scoop, "Może to być zwykła plastikowa łopatka, która pomoże nam wyrzucić z kajaka nadmiar wody podczas spływu."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__special_sponge, "Przyda się do pozbywania nadmiaru wody w kajaku."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__cash, "Na spływach polegajmy na gotówce, jeśli nie chcemy ryzykować utopienia portfela z kartami i dokumentami. Gotówkę trzeba schować do wodoodpornego pokrowca. Zwykle mijamy małe wsie, w których kartą często nie można płacić."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__gps, "Na bardziej wymagające, szczególnie wielodniowe spływy warto pomyśleć o porządnym GPSie, który poinformuje nas na przykład, ile kilometrów pozostało do planowanego biwaku."));
		
				// kayak is used only here, as are the scoop and paddle entries.
				items.add(createResourceItem(packingListId,
						R.string.list_item__kayak, "Na zakup swojego kajaka decydują się zwykle tylko prawdziwi pasjonaci. Na większości turystycznych rzek można kajaki wypożyczyć. Cena za dzień waha się w granicach 25-40 PLN plus opłata za ich transport. Jeśli chcemy eksplorować mniej znane rzeki, warto rozważyć zakup własnego i bagażnika do samochodu. Jeśli planujemy wyjazdy z własnym sprzętem do innych krajów, warto rozważyć zakup kajaka składanego, który mieści się do jednej walizki, ewentualnie zdecydowanie tańszego profesjonalnego kajaka pneumatycznego."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__life_jackets, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__long_sleeve_shirt, "Doskonale sprawdzają się tu termoaktywne koszulki, najlepiej z wełny merynosa, które grzeją nawet mokre, a do tego szybko schną."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__cream_with_filter, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__waterproof_jacket, "Warto zainwestować w kurtkę z membraną, bo membrana chroniąc od wody, przepuszcza powietrze, a więc oddycha. Jest wiele membran, choćby znany goretex czy ostatnio Event, którego producenci zapewniają o wyższych parametrach oddychalności. Jedni wola być wierni goretexowi (droższemu, który oferuje na nieprzemakalność gwarancję, inni przekonują się do nowości (często tańszych). Kurtki mają różne ilości i grubości warstw membranowych. Te trójwarstwowe o nieprzemakalności rzędu 30 000 mm słupa wody to kurtki cięższe, na trekkingi. Latem warto mieć coś lekkiego, co zwija się w plecaku w mały rulon. Latem przydają się rozsuwane wywietrzniki pod pachami."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__map,
						"Mapa jest na spływie dobrym uzupełnieniem przewodnika. Ani mapa nie zastępuje książki, ani książka mapy."));
					
				items.add(createResourceItem(packingListId,
						R.string.list_item__beverages,
						"Na kajakach wzrasta pragnienie, woda i słońce wysysa siły. Często na długich odcinkach nie ma sklepów. Zadbajmy o zapasy i zdrowie."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__sunglasses,
						"W dobre okulary warto zainwestować. Dobre to znaczy z wysokim filtrem i najlepiej polaryzujące światło tzn. likwidujące refleksy świetle - to bardzo przydatne na wodzie. Mamy cztery kategorie wysokości filtra. Podczas pobytu nad morzem optymalne są trójki. Jeśli na okularach pojawia się symbol europejskiego atestu tj. EN 166:2001, CE, 89/686/EWG, EN 1836+A1:2009, ISO 9001:2000, jest szansa, że są oryginalne. Dobre okulary leżą jak ulał."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__umbrella, "Parasol przyda się, gdy przyjdzie nam przetrzymać na brzegu ulewę. Sama kurtka będzie wtedy małą ochroną."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__backpack, "Dla wielu kajakarzy plecak podręczny na spływie jest zbędny, ale może przydać się tym, którzy spływ chcą urozmaicić wypadami na ląd, choćby na krótkie wycieczki."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__undershirt, "Doskonale sprawdzają się koszulki termoaktywne. Pamiętajmy, że bawełna długo schnie."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__fleece_or_sweater, "Na spływ powinno się zabierać polar lub sweter nawet w upalny dzień. Pogoda potrafi się szybko zmienić. Polary mają różną grubość oznaczoną jako 100 (bardzo cienkie, 200 i 300 (zimowe). Na letnie jednodniowe spływy w ciepłe dni wystarczy 100. 200 jest jednak uniwersalny i przyda się w innych okolicznościach. Grunt to dobry suwak renomowanej firmy, sprawdźcie czy dobrze działa."));
		
				// This eatables text starts with sentences of its own and then continues with the
				// same text cases 7, 8, 13 and 14 use.
				items.add(createResourceItem(packingListId,
						R.string.list_item__eatables, "Na spływie potrzebujemy dużo energii. Gdy płyniemy z dala od wsi i sklepów, warto mieć w zapasie energetyczne przekąski. Często głowimy się jakie jedzenie zabrać na wyjazd. Na biwaki można zabrać suche kabanosy, sery w opakowaniach, sosy w torebkach, zupki (lepsze te z makaronem w środku, kaszę, kus-kus, ryż, makaron, konserwy, budyń i kisiel z torebki, słodycze, batony energetyczne, ciastka, pieczywo, suchary, mleko w proszku, płatki zbożowe, bakalie, suszone owoce i warzywa, tabletki musujące z witaminami i mikroelementami, kawę, herbatę, cukier, sól, pieprz, przyprawy. Niektórzy inwestują w dania liofilizowane, to jest odpowietrzone gotowe dania np. risotto z wołowiną, spaghetti, które po namoczeniu powinny smakować jak świeże dania. Czasem się to udaje."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__travel_guide, "Na rynku dostępne są fachowe przewodniki dla kajakarzy i obowiązkiem jest zapoznać się z trasą i niebezpieczeństwami przed każdym samodzielnym spływem. Przyda się też tradycyjny przewodnik turystyczny, w którym dowiemy się więcej o atrakcjach okolicy."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__towel, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__gloves, "Dla większego komfortu wiosłowania niektórzy zabierają rękawiczki z neoprenu lub rowerowe. Mogą uchronić przed odciskami."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__sandals, "Wytrawni kajakarze twierdzą, że sandały na bardziej wymagające spływy się nie nadają, bo można się pokaleczyć. Sporo w tym racji. Jednak na amatorskie, leniwe spływy, czyli na większości rzek w kraju, sandały sportowe są jak najbardziej na miejscu. Chłodno i przyjemnie."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__shorts, "Mogą to być zwykłe sportowe spodenki. Możemy też odpiąć nogawki od spodni, jeśli takie posiadamy."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__quick_drying_pants,
						"Dobrze sprawdzają się tu lekkie, letnie spodnie turystyczne, które szybko schną, a wiele posiada jeszcze filtr chroniący od UV. Wiele modeli posiada odpinane nogawki, co jest w trakcie spływów bardzo praktyczne. W chłodniejsze dni sprawdzą się też spodnie ze stretchu."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__agent_for_burns, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__bite_agent, "Podczas spływu jesteśmy narażeni na wredne ukąszenia. Taki środek dostępny na przykład w sklepach podróżniczych przyniesie ulgę."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__anti_mosquito, "Bądźmy uczciwi - jest ich wiele i większość zupełnie nie działa. Zapamiętajcie ten skrót - DEET. Oznacza się nim poziom substancji w danym preparacie, który rzeczywiście działa odstraszająco na komary. Jest skuteczny przez około siedem godzin. Można go kupić w sklepach turystycznych. Jest oczywiście droższy od przeciętnych \"offów\" i zawiera silne substancje, niekoniecznie zdrowe. Dlatego przy mniejszych inwazjach komarów, wystarczą zwykłe środki. Świetnym rozwiązaniem bywa opaska na rękę z wkładem odstraszającym. Większość najtańszych podróbek w ogóle nie działa. Za skuteczną opaskę zapłacicie około 50 PLN."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__swimsuit, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__waterproof_pouches, "Warto zabrać specjalne, szczelne torebki, do których włożymy cenne rzeczy. Najcenniejsze lepiej zostawić w domu. Niektórzy kajakarze zabierają tylko gotówkę i dowód osobisty w nieprzemakalnych pokrowcach."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__paddle, "Warto zainwestować w solidny sprzęt. Amatorskie, plastikowe wiosła mogą nam się złamać w akcji i postawić w bardzo kłopotliwej sytuacji..."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__waterproof_bags, "Do wodoodpornych worków powinniśmy włożyć w zasadzie cały nasz dobytek. Mówimy o profesjonalnych, zamykanych szczelnie workach, nie o workach na śmieci. Można je kupić w sklepach ze sprzętem wodnym, czasem w sklepach sportowych."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__watch, ""));
				// Ends case 12; without it case 13's 54 entries would be appended.
				break;
			}
			// 54 entries. Like cases 7 and 8 it mixes short and long descriptions, many repeated
			// from those cases.
			case 13:
			{
				items.add(createResourceItem(packingListId,
						R.string.list_item__camera, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__camera_batteries, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__batteries, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__socks, "Najlepiej kilka par różnej grubości."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__trekking_boots, "Buty dopieramy w zależności od miejsca planowanych aktywności, rodzajów podłoża. Warto też zabrać buty \"wyjściowe\"."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__wet_wipes, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__sun_hat, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__pen_pencil, ""));
					
				items.add(createResourceItem(packingListId,
						R.string.list_item__cash, ""));
				
				items.add(createResourceItem(packingListId,
						R.string.list_item__credit_card, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__slippers, ""));
	
				// padlock_for_suitcase is used only in this case.
				items.add(createResourceItem(packingListId,
						R.string.list_item__padlock_for_suitcase, "Nigdy nie jest to wystarczającym zabezpieczeniem, ale przynajmniej odstraszy złodzieja."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__ear_plugs, ""));
					
				items.add(createResourceItem(packingListId,
						R.string.list_item__long_sleeve_shirt, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__cream_with_filter, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__cup, "Latem wystarczy turystyczny aluminiowy kubek lub jakikolwiek inny. Przyda się w autobusie."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__waterproof_jacket, "Warto zainwestować w kurtkę z membraną, bo membrana chroniąc od wody, przepuszcza powietrze, a więc oddycha. Jest wiele membran, choćby znany goretex czy ostatnio Event, którego producenci zapewniają o wyższych parametrach oddychalności. Jedni wola być wierni goretexowi (droższemu, który oferuje na nieprzemakalność gwarancję, inni przekonują się do nowości (często tańszych). Kurtki mają różne ilości i grubości warstw membranowych. Te trójwarstwowe o nieprzemakalności rzędu 30 000 mm słupa wody to kurtki cięższe, na trekkingi. Latem warto mieć coś lekkiego, co zwija się w plecaku w mały rulon. Latem przydają się rozsuwane wywietrzniki pod pachami."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__camera_charger, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__phone_charger, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__flashlight, "Najlepiej czołówka. Można wykorzystać ją też do nocnej lektury w autokarze."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__mirror, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__map, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__beverages, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__notebook, ""));
	
				// Same sunglasses text as in case 12.
				items.add(createResourceItem(packingListId,
						R.string.list_item__sunglasses, "W dobre okulary warto zainwestować. Dobre to znaczy z wysokim filtrem i najlepiej polaryzujące światło tzn. likwidujące refleksy świetle - to bardzo przydatne na wodzie. Mamy cztery kategorie wysokości filtra. Podczas pobytu nad morzem optymalne są trójki. Jeśli na okularach pojawia się symbol europejskiego atestu tj. EN 166:2001, CE, 89/686/EWG, EN 1836+A1:2009, ISO 9001:2000, jest szansa, że są oryginalne. Dobre okulary leżą jak ulał."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__eye_band, "Jeśli ktoś potrzebuje zupełnej ciemności, by zasnąć, na pewno pomoże."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__toilet_paper, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__umbrella, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__pajamas, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__blanket, "Nocą bywa w autokarze zimno, warto mieć pod ręką cienki kocyk."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__washing_powder, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__undershirt, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__fleece_or_sweater, "Polary mają różną grubość oznaczoną jako 100 (bardzo cienkie, 200 (idealne w góry latem) i 300 (zimowe). Grunt to dobry suwak renomowanej firmy, sprawdźcie czy dobrze działa. Sprawdza się też zwykły, ciepły sweter. Wełna znakomicie grzeje, nawet przemoczona."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__eatables, "Często głowimy się jakie jedzenie zabrać na wyjazd. Na biwaki można zabrać suche kabanosy, sery w opakowaniach, sosy w torebkach, zupki (lepsze te z makaronem w środku, kaszę, kus-kus, ryż, makaron, konserwy, budyń i kisiel z torebki, słodycze, batony energetyczne, ciastka, pieczywo, suchary, mleko w proszku, płatki zbożowe, bakalie, suszone owoce i warzywa, tabletki musujące z witaminami i mikroelementami, kawę, herbatę, cukier, sól, pieprz, przyprawy. Niektórzy inwestują w dania liofilizowane, to jest odpowietrzone gotowe dania np. risotto z wołowiną, spaghetti, które po namoczeniu powinny smakować jak świeże dania. Czasem się to udaje."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__travel_guide, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__towel, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__hip_pouch, "Na wycieczkach łatwo zgubić pieniądze i dokumenty. Taka sakwa to zawsze zabezpieczenie choćby przed kradzieżą."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__sandals, "W sklepach turystycznych jest duży wybór lekkich sandałów sportowych, często na podeszwie wibramowej. To świetny wybór do letnich aktywności. Często kosztują tyle co markowe pełne buty. Mają jedną wadę - podeszwa to jednak rodzaj gumy, która często śmierdzi i na nic zdają się zapewnienia producentów o środkach neutralizujących zapachy. Na objazd warto też zabrać eleganckie sandały \"wyjściowe\"."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__pocket_knife, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__shorts, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__long_pants, "Wygodne, najlepiej szybkoschnące."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__swimsuit, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__elegant_clothing, "Warto zabrać elegancką koszulę i spodnie, na przykład na kolację w gustownej restauracji."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__mobile_phone, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__thermos, "Ile modeli, tyle opinii. Na pewno nie może to być termos szklany, bo zaraz się rozbije. Lepszy wyższy, a węższy, bo zmieści się w plecaku. Rewelacja, jeśli ma karbowana wewnętrzną zakrętkę, bo lepiej odkręca się zimą. Jeśli planujemy używać go podczas mrozów, lepiej unikać wciskanych dozowników, bo lubią zamarzać. Można kupić termosy szturmowe - wąskie do 0,7 l, praktyczne na lekkie wyjścia w góry, jak i wielkie termosy o pojemności do 2 l, cięższe, ale gwarantujące komfort dostępu do płynów cały dzień w zimowy dzień."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__handy_backpack, "W tym przypadku nie fakultatywna, a konieczna. Walizka zostaje w poczekalni, a my ruszamy w teren z czymś lżejszym."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__insurance, "Za granicą nasze krajowe ubezpieczenie staje się nieważne. Wyjazd za granicę bez ważnego ubezpieczenia to ogromne ryzyko. Koszty leczenia bywają druzgocące. Dziś nie musimy już wybierać się specjalnie do biura ubezpieczyciela. Możemy załatwić to zwykle na stronie ubezpieczyciela, wybierając kraj docelowy, liczbę dni za granicą, czy formę aktywności. I tu trzeba się skupić. Jeśli nasze ubezpieczenie nie obejmuje aktywności jak np. jazda na rowerze, czy narciarstwo, a wypadek przydarzy nam się przy tej okazji, mamy problem. Jeszcze innego i droższego ubezpieczenia wymagają sporty ekstremalne jak choćby wyprawy w góry wysokie."));
	
				// mp3_player and headphones below are used only here; the suitcase,
				// roller_under_the_back and bolster entries are unique to this case too.
				items.add(createResourceItem(packingListId,
						R.string.list_item__mp3_player, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__headphones, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__roller_under_the_back, "Siedząc wiele godzin w autobusie, odzywają się też plecy. Można kupić sobie specjalny wałek pod lędźwie, który czyni podróż znacznie bardziej komfortową."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__suitcase, "Na wycieczkę autokarem możemy zabrać walizkę na kółkach. Rzeczy układają się lepiej niż w plecaku, nie trzeba też dźwigać plecaka na ramionach."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__garbage_bags, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__bolster, "Na długich przejazdach warto zadbać o szyję i głowę. Są składane zagłówki dmuchane (można dowolnie modyfikować jego miękkość) i wypełnione na stałe pluszem, mniej poręczne."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__watch, ""));
				// Ends case 13; without it case 14's 85 entries would follow.
				break;
			}
			// 85 entries, the largest case, so its merged list can hold up to 85 + 46 = 131 items
			// when no pairs are equal.
			case 14:		
			{
				items.add(createResourceItem(packingListId,
						R.string.list_item__batteries, ""));
	
				// Same text as mountain_boots in case 3.
				items.add(createResourceItem(packingListId,
						R.string.list_item__mountain_boots,
						"Buty nie tylko muszą pasować do stóp, muszą też pasować do rodzaju aktywności górskiej. Generalnie dzielimy buty górskie na cztery kategorie: A, B, C i D. Te najlżejsze o miękkiej podeszwie na letnie spacery to A. B to buty na letnie górskie trekkingi. C to buty na lodowce, w góry wysokie, zimą. D to buty-skorupy na zimowe wyprawy wysokogórskie. Dostępne są też modele pośrednie B/C. Na letnie wycieczki po Tatrach optymalne będą B. Najlepiej z gumowym otokiem, który chroni przed wodą. Oczywiście koniecznie za kostkę, przynajmniej 1 cm luzu."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__shawl, "Na szyję, na głowę, wielofunkcyjna."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__wet_wipes, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__sun_hat, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__waterproof_cap, "Czapka z membraną, chroniąca głowę i szyję przed wiatrem, wodą i mrozem."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__pickax, "Czekan należy dobrać do rodzaju planowanej aktywności. Na mniej wymagające trekkingi wystarczy klasyczny turystyczny czekan."));
	
				// avalanche_detector is used only here, as are avalanche_probe and
				// repair_kit_for_the_cooker later in this case.
				items.add(createResourceItem(packingListId,
						R.string.list_item__avalanche_detector, "Dziś to już na szczęście standardowy element wyposażenia świadomego turysty w górach zimą. Detektor pomoże nam ustalić lokalizację przysypanego partnera, detektor ratuje życie. Nie żałujmy na niego pieniędzy."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__climbing_skins, "Foki to włosie przyklejane pod narty, co umożliwia wędrówkę w górę stoku. Robione są z materiałów syntetycznych, z naturalnego moheru albo mieszane. Mieszanka wydaje się optymalnym wyborem dla amatorów. Na górze foki odklejamy i jazda w dół."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__foil_for_food, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__nrc_film, "Folia NRC to dostępny w dobrych sklepach turystycznych kawałek błyszczącej, szeleszczącej płachty, która izoluje zarówno od niskiej jak i wysokiej temperatury. Może służyć jako daszek od słońca, izolator od ziemi albo koc ratunkowy."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__ski_goggles, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__gps, "Na otwartym terenie spisują się wszystkie GPS-y markowych firm, ale warto pamiętać, że naszpikowane elektroniką urządzenia w ekstremalnych warunkach płatają figle. Pamiętaj, by wgrywając mapę (jeśli urządzenie jej nie posiada) skonfigurować współrzędne."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__ski_crampons, "To ostrza zapinane pod narty podczas podchodzenia pod strome, oblodzone zbocza."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__thermoactive_pants, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__foam_pad_or_mat, "Świat dzieli się na zwolenników karimat i zwolenników mat. Karimata nie przebije się, nawet jak się przypali, działa. Zajmuje za to dużo miejsca. Mata pompowana, dużo droższa, jest bardzo mała po złożeniu, ale gdy ujdzie z niej powietrze, jesteśmy bez łóżka. Mata w góry wysokie powinna być typowo zimowa, gruba."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__climbing_helmet, "Do działalności wysokogórskiej niezbędny."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__skateboard_sticks, "Osoby skoncentrowane na skitutingu wybierają kije narciarskie. Na mniej wymagające wypady wystarczą kije trekkingowe o regulowanej długości."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__trekking_sticks, "Konieczny element wyposażenia w górach wysokich. Warto kupić kijki nie zakręcane, a z zapinaną blokadą, co zmniejsza ryzyko złożenia w marszu pod ciężarem."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__thermoactive_shirt, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__cream_with_filter, "Typowo górski krem z wysokim filtrem rzędu 50."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__cup, "Warto zaopatrzyć się albo w lekki aluminiowy kubek turystyczny albo kubek termiczny, który ma tę przewagę, że zwykle posiada szczelną i zakręcaną pokrywkę."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__down_jacket_or_sweater, "Fantastyczny wynalazek. Kurtka lub sweter puchowy grzeją w czasie postoju, czy w mroźne wieczory. Puch jednak szybko nas przegrzeje, powodując nadmiar groźnej wilgoci, jeśli będziemy używać go w czasie intensywnej aktywności."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__waterproof_jacket, "Warto zainwestować w kurtkę z membraną, bo membrana chroniąc od wody, przepuszcza powietrze, a więc oddycha. Jest wiele membran, choćby znany goretex czy ostatnio Event, którego producenci zapewniają o wyższych parametrach oddychalności. Jedni wola być wierni goretexowi (droższemu, który oferuje na nieprzemakalność gwarancję, inni przekonują się do nowości (często tańszych). Kurtki mają różne ilości i grubości warstw membranowych. Te trójwarstwowe o nieprzemakalności rzędu 30 000 mm słupa wody to kurtki cięższe, na trekkingi. Latem warto mieć coś lekkiego, co zwija się w plecaku w mały rulon. Latem przydają się rozsuwane wywietrzniki pod pachami."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__camera, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__camera_charger, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__phone_charger, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__flashlight, "Dobra czołówka to podstawa. W ekstremalnych temperaturach szybko wyczerpują się baterie. Wtedy trzeba zaopatrzyć się w latarkę z bateriami na kablu, który wsadzamy w kieszeń kurtki puchowej."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__rope, "W górach do działań wspinaczkowych używa się liny dynamicznej, warto zainwestować w linę dobrej marki dłuższą niż krótszą, na przykład w 60 metrów."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__snow_shovel, "Do prac biwakowych i akcji ratunkowej. Większość łopat jest rozkładana. Niektóre plecaki posiadają zewnętrzną kieszeń na łopatę, ale ryzykujemy, że wypadnie w akcji. Poleca się chować ją do środka."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__map, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__hood, "Maska neoprenowa, która chroni od wiatru, mrozu i wściekłego słońca."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__canteens, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__multitool, "To rodzaj wielofunkcyjnego praktycznego narzędzia."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__tent, "W góry wysokie zabieramy namiot z fartuchami śnieżnymi, które przysypujemy śniegiem, by przytwierdzić go do ziemi. Niektórym wydaje się, że namioty \"zimowe\" są ocieplane. Nic z tych rzeczy. Najważniejsza zimą jest jego wentylacja - wilgoć zwielokrotnia odczucie chłodu. Sprawdźmy jak wodoodporny jest namiot. Na dłuższe wyprawy trzeba zainwestować w namiot wyższej klasy, a więc bardziej wodoodporny. W góry najwyższe potrzebujemy opływowego, długiego namiotu z przedsionkiem i komorą na szpej, który poradzi sobie podczas każdej wichury."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__beverages, ""));
		
				// skis is a different label id from ski_or_snowboard in case 4.
				items.add(createResourceItem(packingListId,
						R.string.list_item__skis, "Narty to dla wielu nieodłączny element ekwipunku, a skituring staje się po latach znów coraz bardziej popularny. Narty skiturowesą znacznie szersze i cięższe od zjazdowych. Wymagają specjalnych wiązań."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__pocket_knife, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__sunglasses, "Profesjonalne okulary górskie z najwyższym filtrem (4) i osłonkami."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__wind_shield, "W górach wysokich często wieje, a to znacznie wydłuża czas gotowania. Aluminiowe osłonki temu zapobiegają."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__hoops, ""));
		
				// stove_fuel and gas_cylinders in cases 7 and 8 are separate labels.
				items.add(createResourceItem(packingListId,
						R.string.list_item__stove_fuel, "Butle gazowe albo benzyna ekstrakcyjna do kuchenek benzynowych."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__torch, "Trzeba na czymś gotować, a palenie ognisk w większości miejsc jest albo zabronione albo niemożliwe. Mamy do wyboru kuchenki turystyczne gazowe i benzynowe. Gazowe są prostsze w obsłudze, ale w temperaturach ekstremalnych gaz może zamarznąć! Dlatego warto na noc włożyć go wtedy w śpiwór. Ważna uwaga - nie wszystkie palniki pasują do wszystkich butli! Zapytajmy w sklepie. Kuchenki benzynowe są bardziej wydajne, lepiej spisują się w warunkach ekstremalnych, ale potrafią się zatkać."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__toilet_paper, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__trouser_belt, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__backpack, "Do transportu przyda się duży plecak o pojemności 75 l z kołnierzem i praktycznymi kieszeniami. Niektóre plecaki mają jeszcze na froncie siatkę, w którą można włożyć na czas marszu mokre rzeczy do suszenia. Na krótsze wypady konieczne są plecaki lżejsze około 40 litrów, do wspinaczki i innych trudnych akcji - plecaki techniczne wąskie, lekkie, z uchwytami na szpej."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__seal_cover, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__goggle_cover, "Gogle mogą się w plecaku łatwo zarysować i zniszczyć. Warto je zabezpieczyć."));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__ski_crampons_cover, ""));
		
				items.add(createResourceItem(packingListId,
						R.string.list_item__backpack_case, "Jeśli nie jestem elementem plecaka, nie można go zapomnieć."));
		
				// fleece is a separate label id from fleece_or_sweater used in other cases.
				items.add(createResourceItem(packingListId,
						R.string.list_item__fleece, "W góry wysokie potrzebny nam gruby, oddychający polar. Firmy górskie specjalizują się w produktach elastycznych i ciepłych z określoną długością polarowego włosia."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__eatables, "Często głowimy się jakie jedzenie zabrać na wyjazd. Na biwaki można zabrać suche kabanosy, sery w opakowaniach, sosy w torebkach, zupki (lepsze te z makaronem w środku, kaszę, kus-kus, ryż, makaron, konserwy, budyń i kisiel z torebki, słodycze, batony energetyczne, ciastka, pieczywo, suchary, mleko w proszku, płatki zbożowe, bakalie, suszone owoce i warzywa, tabletki musujące z witaminami i mikroelementami, kawę, herbatę, cukier, sól, pieprz, przyprawy. Niektórzy inwestują w dania liofilizowane, to jest odpowietrzone gotowe dania np. risotto z wołowiną, spaghetti, które po namoczeniu powinny smakować jak świeże dania. Czasem się to udaje."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__travel_guide, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__tourist_crampons, "Niektórzy zabierają ze sobą raczki, to jest lekkie, niskie ostrza zapinane na oblodzone szlaki, gdy warstwa lodu jest jeszcze zbyt cienka na klasyczne raki. A upadek w górach może się źle skończyć."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__crampons, "Raki dzielą się na turystyczne, najczęściej paskowe i półautomatyczne lub automatyczne, które pewniej trzymają buta, o ile ten but jest przystosowany do tego typu zaawansowanych raków."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__snowshoes, "Rakiety pozwalają poruszać się w kopnym śniegu."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__towel, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__gloves, "Można zabrać nawet dwie pary. Jedne ze stretchu z antypoślizgowym materiałem na dłoni, osobom ze szczupłymi rękami przydadzą się rzepy zapinane wokół przegubu. Drugie jeszcze cieńsze, dobrze przylegające do dłoni, które można nosić pod grubymi rękawicami."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__thick_gloves, "Rękawiczki z membraną. Na wyprawy zimowe trzeba też zabrać rękawice puchowe."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__sandals, "Górskie sandały z wibramową podeszwą na zmianę, na biwaki, w schronisku."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__climbing_skin_savers, "Foki przyklejamy do plastikowej siatki, by się nie posklejały i w efekcie nie zniszczyły."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__ax, "Przydaje się w lesie podczas biwaków."));
	
				// Unlike most socks entries this one has an empty description, as in case 1.
				items.add(createResourceItem(packingListId,
						R.string.list_item__socks, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__thick_socks, "Najlepiej z wełny merynosa, która świetnie grzeje i odprowadza wilgoć."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__avalanche_probe, "Sonda to rozkładany lekki kijek, którym szukamy pod śniegiem zasypanego po ustaleniu jego lokalizacji przez detektor."));
	
				// winter_sleeping_bag is a separate label id from sleeping_bag in cases 7, 8 and
				// 16.
				items.add(createResourceItem(packingListId,
						R.string.list_item__winter_sleeping_bag, "Najczęściej będzie to śpiwór puchowy z komfortem w okolicach -20 stopni Celsjusza. śpiwór powinien być pokryty warstwą chroniącą puch od wilgoci np. pertexem. Suwak renomowanej firmy to konieczność. Na tereny o dużej wilgotności być może trzeba będzie zdecydować się na śpiwór syntetyczny, który lepiej radzi sobie w wilgoci niż puch."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__long_pants, "Mocne, elastyczne spodnie górskie, najlepiej ze stretchu z kieszeniami. Na zimowe wyprawy przydają się też spodnie polarowe z suwakami na boku. Można je zamówić indywidualnie w pracowniach sprzętu górskiego, trudniej kupić."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__waterproof_pants, "Spodnie robione są z podobnego materiału co kurtki wodoodporne. Większość ma suwaki na boku, by łatwiej zmienić buty. Polecamy modele, które trzymają się na biodrach na pasku z odpinanymi szelkami."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__climbing_equipment, "Jego dobór zależy od rodzaju planowanych działań, a ich wybór jest dziś ogromny. Zabieramy uprząż, ekspresy, karabinki, kości, friendy, pętelki, taśmy..."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__agent_for_burns, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__gaiters, "To rodzaj zapinanych na rzep albo suwak ochraniaczy na górną część butów i golenie, które chronią przed śniegiem."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__pins_to_the_tent, "Szpilki przydadzą się w terenie, gdzie można je wbić. Fartuchy śnieżne przysypiemy śniegiem albo ułożymy na nich kamienie."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__plate_for_sticks, "Latem wystarczą talerzyki o małej średnicy, zimą konieczne są duże typowo zimowe talerze."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__mobile_phone, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__thermos, "Ile modeli, tyle opinii. Na pewno nie może to być termos szklany, bo zaraz się rozbije. Lepszy wyższy, a węższy, bo zmieści się w plecaku. Rewelacja, jeśli ma karbowana wewnętrzną zakrętkę, bo lepiej odkręca się zimą. Jeśli planujemy używać go podczas mrozów, lepiej unikać wciskanych dozowników, bo lubią zamarzać. Można kupić termosy szturmowe - wąskie do 0,7 l, praktyczne na lekkie wyjścia w góry, jak i wielkie termosy o pojemności do 2 l, cięższe, ale gwarantujące komfort dostępu do płynów cały dzień w zimowy dzień."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__food_thermos, "W górach wysokich może okazać się bardzo praktyczny. Niski i z szerszym dnem niż tradycyjny pozwala utrzymywać temperaturę jedzenia przez wiele godzin."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__straps_to_the_mat, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__straps_to_the_tent, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__insurance, "W górach wysokich musimy zadbać o specjalne ubezpieczenie! Powinno być to ubezpieczenie od sportów ekstremalnych albo ubezpieczenie oferowane przez towarzystwa górskie."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__dish_holder, "Uchwyt do menażek, który pozwoli nam ściągnąć z palnika gorące naczynie. Rzecz, o której często zapominamy."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__matches_or_lighter, "Przydadzą się też zapałki sztormowe, które działają na wietrze i w wilgoci."));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__watch, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__repair_kit_for_tent, "Często dołączany w komplecie z namiotem - łatki i kleje, które pozwalają naprawić awarię naszego przenośnego domu."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__repair_kit_for_the_cooker, ""));
	
				items.add(createResourceItem(packingListId,
						R.string.list_item__compass, ""));
				// Ends case 14; without it case 15's 26 entries would be appended.
				break;
			}
			// 26 entries. 3 labels also occur in case 1: socks, long_pants and watch, of which
			// only watch has an empty description on both sides.
			case 15:
			{
				items.add(createResourceItem(packingListId,
						R.string.list_item__socks, "Lekkie, ale wytrzymałe skarpety turystyczne, najlepiej z wełny merynosa."));

				// water_buffets is used only in this case.
				items.add(createResourceItem(packingListId,
						R.string.list_item__water_buffets, "Jeśli planujemy wielodniowy trekking, a po drodze nie spodziewamy się dostępu do źródeł, musimy zabrać zapasy wody. Najlepiej w przeznaczonych do tego gumowych bukłakach, dostępnych na przykład w sklepach wojskowych."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__trekking_boots, "Na długie trekkingi w rejonie pustynnym powinniśmy zabrać mocne, materiałowe buty za kostkę. W sklepach wojskowych oferuje się specjalistyczne buty na pustynię, które są znakomite do tego celu i można je potem wykorzystać do letnich wędrówek po górach."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__camelback, "Camelback, czyli pojemnik na wodę z rurką, który możemy nieść jak plecak albo do plecaka włożyć, ma wybitną przewagę nad bukłakami: chłodzi wodę. Jest jak lodówka. Przynajmniej te wyższej klasy."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__shawl, "Zwykła, lekka chusta, arafatka, cokolwiek co chroni szyję, a w razie potrzeby twarz i głowę przed wiatrem i pyłem."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__cap, "Nocą bywa zimno. Ciepła czapka na uszy nie pozwoli nam wytracić ciepła, a więc potrzebnej energii."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__sun_hat, "Na pustynie trzeba pomyśleć o czymś lepszym niż zwykła czapka z daszkiem. Lepszym, to znaczy najlepiej z fartuchami osłaniającymi szyję i uszy, z oddychającego, odbijającego promienie materiału. Do kupienia w specjalistycznych sklepach podróżniczych."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__nrc_film, "Folia NRC to dostępny w dobrych sklepach turystycznych kawałek błyszczącej, szeleszczącej płachty, która izoluje zarówno od niskiej jak i wysokiej temperatury. Może służyć jako daszek od słońca, izolator od ziemi albo koc ratunkowy."));

				// goggles is a separate label id from ski_goggles in cases 4 and 14.
				items.add(createResourceItem(packingListId,
						R.string.list_item__goggles, "Na wymagające ekspedycje trzeba zabrać gogle na wypadek burz piaskowych."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__gps, "Na długich wyprawach może przesądzić o naszym bezpieczeństwie. Na otwartym terenie spisują się wszystkie GPS-y markowych firm, ale warto pamiętać, że naszpikowane elektroniką urządzenia w ekstremalnych warunkach płatają figle. Jeśli wybierasz między prostymi guzikami a ekranem dotykowym, w tym przypadku wybierz guziki."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__long_sleeve_shirt, "Specjalne jasne koszule przeznaczone do użytku w upalnych warunkach posiadają filtr UV. Niektóre dodatkowo wewnętrzną siatkę, która chłonie i odprowadza pot, a czasem specjalny wywietrznik na plecach."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__cream_with_filter, "Krem z bardzo wysokim filtrem, minimum 50. Sprawdzają się profesjonalne kremy w góry wysokie."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__map, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__hood, "W piekącym słońcu trzeba chronić twarz, bo wtedy nie pomogą już żadne filtry. Niestety maski dla narciarzy z neoprenu są za grube. Warto pomyśleć nad uszyciem swojej własnej np. z lekkiego materiału z niewielkimi otworami."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__beverages, "Nawet na krótką wycieczkę musimy zabrać wystarczający zapas płynów."));

				// polarized_glasses is used only here; this case has no sunglasses entry.
				items.add(createResourceItem(packingListId,
						R.string.list_item__polarized_glasses, "Na pustynię trzeba zabrać profesjonalne okulary polaryzacyjne z filtrem 4. Sprawdzają się tu świetnie markowe okulary górskie z osłonkami po bokach wokół szkieł, które uniemożliwiają wtargnięcie ziarenek piasku i światła."));

				// equipment_cover and supplements further down are used only in this case.
				items.add(createResourceItem(packingListId,
						R.string.list_item__equipment_cover, "Największym wrogiem dla naszego sprzętu na pustyni jest piasek. Jeśli nie zabezpieczycie go w szczelnych pokrowcach, pożegnajcie się z aparatem, kamerą..."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__fleece_or_sweater, "Na pustyni bywają duże amplitudy temperatur. Wieczorem trzeba założyć na siebie ciepły polar. W tym przypadku świetnie spisują się kurtki lub wiatrówki chroniące od wiatru z polarową warstwą wewnętrzną, czasem z kapturem. Można je czasem kupić w sklepach wojskowych."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__gloves, "Nocą temperatura spada w wielu miejscach poniżej zera. Cienkie rękawiczki zapewnią komfort. Najlepiej w żywym kolorze, bo jasne łatwo tam zgubić."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__sandals, "Sportowe, mocne sandały na wytrzymałej podeszwie."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__long_pants, "W jasnym odbijającym promienie kolorze. W sklepach turystycznych można kupić profesjonalne spodnie przeznaczone w gorące rejony, oddychające, z filtrem UV."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__agent_for_burns, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__supplements, "Pustynia wysysa energię i sole mineralne, które trzeba regularnie uzupełniać. Można wyposażyć się w dostępne w aptekach tabletki musujące z mikroelementami."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__lip_balm, "Na pustyni potrzeba już typowo górskiego sztyftu z filtrem UV."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__compass, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__watch, ""));
				// Ends case 15; without it case 16's 35 entries would follow.
				break;
			}
			// 35 entries. 7 labels also occur in case 1, but only watch has an empty description
			// on both sides; slippers, undershirt, umbrella, trouser_belt, socks and long_pants
			// carry text here.
			case 16:
			{
				// antymalaryki is used only in this case, as are mosquito_net, mosquito_band and
				// pad_for_sleeping_bag.
				items.add(createResourceItem(packingListId,
						R.string.list_item__antymalaryki, "W wielu rejonach tropikalnych istnieje zagrożenie malarią, przed którą trzeba się uchronić. Prócz odstraszania komarów trzeba stosować prewencję, zażywając odpowiednie tabletki po konsultacji z lekarzem medycyny tropikalnej. W apteczce powinny też znaleźć się tabletki, które stosuje się po wystąpieniu objawów."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__trekking_boots, "Powinny to być lekkie, szybkoschnące półbuty. Na wielodniowe wyprawy do dżungli konieczne już są specjalne buty za kostkę. Niestety słabo sprawdzają się tam nasze typowe buty górskie. Są ciężkie, nie mogą wyschnąć i szybko niszczeją. Świetnie sprawdzają się lekkie, płócienne buty za kostkę. Można je kupić w sklepach wojskowych. Niektóre mają specjalne dziurki, przez które wypływa nadmiar wody w bucie. Uwaga - często obcierają, bo dolna część jest z twardej gumy."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__wet_wipes, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__cap, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__foam_pad_or_mat, "Jeśli planujemy długą włóczęgę na indywidualnym wyjeździe trzeba liczyć się z noclegami w rozmaitych miejscach. Karimata jest duża i nieporęczna. Jeśli mamy miejsce, warto wrzucić do plecaka lekką pompowaną matę. Niektóre zwijają się do postaci małej i poręcznej kulki. Są jednak znacznie droższe od karimaty."));

				// vaccination_card also appears in case 5 with different text.
				items.add(createResourceItem(packingListId,
						R.string.list_item__vaccination_card, "Wyjazdy w tropiki wymagają wielu szczepień np. na zapalenie wątroby typu A i B, dur brzuszny, tężec, polio, błonicę, żółtą febrę, cholerę, chorobę meningokokową. Niektóre kraje wymagają przy wjeździe okazania międzynarodowej żółtej książeczki szczepień, którą można wyrobić w wielu punktach w kraju w punktach szczepień z \"poradniami przed podróżą\"."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__slippers, "W tropikalnym ukropie nogi męczą się wyjątkowo. Warto dla odpoczynku założyć coś lekkiego, choćby zwykłe japonki."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__long_sleeve_shirt, "Przydatna na chłodniejsze wieczory, a do tego chroni przed ukąszeniami komarów. Warto wybrać zbawienny w tropikach materiał szybkoschnący. Niektóre modele mają do tego wbudowany filtr UV."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__undershirt, "Najlepiej rozpinany na guziki z szybkoschnącego materiału. Bawełna wolno schnie!"));

				items.add(createResourceItem(packingListId,
						R.string.list_item__cream_with_filter, "Krem musi posiadać naprawdę wysoki filtr, minimum 30."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__waterproof_jacket, "Warto zainwestować w kurtkę z membraną, bo membrana chroniąc od wody, przepuszcza powietrze, a więc oddycha. Jest wiele membran, choćby znany goretex czy ostatnio Event, którego producenci zapewniają o wyższych parametrach oddychalności. Jedni wola być wierni goretexowi (droższemu, który oferuje na nieprzemakalność gwarancję, inni przekonują się do nowości (często tańszych). Kurtki mają różne ilości i grubości warstw membranowych. W tropiki, zwłaszcza na trekkingi warto zabrać kurtkę mocno wodoodporną membraną. Latem przydają się rozsuwane wywietrzniki pod pachami. W tropikach sprawdzają się też lekkie wiatrówki z kapturem, które zajmują znacznie mniej miejsca niż kurtki."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__mosquito_net, "Jeśli planujemy wyjazd w teren, to konieczny element wyposażenia. Obecnie na rynku jest dostępnych coraz więcej modeli. Wybieramy zwykle między moskitierą w kształcie namiotu z jednym sznurkiem w szczycie, który przywiązujemy do gałęzi albo dachu, a moskitierą w kształcie prostopadłościanu ze sznurkiem w każdym z rogów (zwykle dwuosobowe). Te pierwsze znacznie łatwiej rozłożyć, bo wystarczy jeden uchwyt nad głową, mają jednak tę wadę, że skośne ścianki mogą drażnić albo dotykać nocą skóry, co skrzętnie wykorzystują komary. Warto by moskitiera w tropiki była potraktowana fabrycznie repelentem. Im oczka gęstsze, tym lepiej. Są moskitiery z podłogami i bez. Te bez ważą mniej, ale trzeba zawijać ich krawędzie o śpiwory albo karimaty, bo nocą robią się w nich luki. Te z podłogami gwarantują komfort snu, ważą za to nieco mniej."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__soap_in_the_gel, "W tropikach trzeba wyjątkowo dbać o higienę. Gdy trudno o kran z wodą przed posiłkiem, użycie mydła w żelu powinno być nawykiem."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__sunglasses, "Dobre okulary mają wysoki filtrem i polaryzują światło tzn. likwidujące refleksy świetle. Mamy cztery kategorie wysokości filtra. Podczas pobytu w tropikach optymalne są trójki lub czwórki. Jeśli na okularach pojawia się symbol europejskiego atestu tj. EN 166:2001, CE, 89/686/EWG, EN 1836+A1:2009, ISO 9001:2000, jest szansa, że są oryginalne."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__mosquito_band, "Wynalazek ostatnich lat - opaska z wkładem odstraszającym komary, którą można założyć na rękę albo nad kostką na nodze. By były w pełni skuteczne warto założyć je zarówno na rękę jak i nogę. Na rynku sprzedaje się jednak wiele tanich podróbek. Tylko opaska renomowanej firmy, często dostępna tylko w aptece, spełni swoje zadanie. Za skuteczną opaskę trzeba zapłacić ponad 50 zł."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__umbrella, "Na objazdowe wyprawy, gdzie trzeba kompresować ekwipunek, warto zabrać małą, składaną parasolkę."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__trouser_belt, "Najlepiej lekki, materiałowy. Skórzane namakają i uwierają."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__fleece_or_sweater, "Tropikalny żar trwa dopóki nie przemieścimy się na wyżej położone tereny, nawet na tej samej szerokości geograficznej. W nocy może być naprawdę zimno! Warto na taki wypadek mieć ze sobą porządny polar lub sweter."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__sandals, "W tropikach polecane gdzie indziej skórzane lub płócienne sandały szybko się rozklejają i niszczą. Sprawdzają się typowe trekkingowe sandały na podeszwie trzymającej się podłoża."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__socks, "W tropikach bywają chłodniejsze wieczory, a poza tym skarpetki uchronią nas przed ukąszeniami komarów!"));

				items.add(createResourceItem(packingListId,
						R.string.list_item__sleeping_bag, "Nawet jeśli nie planujemy biwaków, w wielu tropikalnych krajach śpiwór przyda nam się w chłodniejsze noce w hostelach. W wielu z nich turyści wybierają nocleg na dachu pod gołym niebem..."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__shorts, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__long_pants, "Najlepiej z szybkoschnącego materiału, z kieszeniami i odpinanymi nogawkami."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__agent_for_burns, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__bite_agent, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__anti_mosquito, "W tropiki zabieramy tylko silne środki odstraszające komary, które można kupić w specjalistycznych sklepach turystycznych."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__tongs_pliers, "W tropikalnym lesie jesteśmy narażeni na ukąszenia. Takie dostępne w aptekach szczypce ułatwią usunięcie intruza."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__lip_balm, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__tablets_for_water_treatment, "Bardzo przydatne podczas pobytów w miejscach, gdzie trudno o łatwy dostęp do wody pitnej. Kupimy je w sklepach podróżniczych albo aptekach."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__waterproof_case_for_documents, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__straps_to_the_mat, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__pad_for_sleeping_bag, "Lekka, zwykle bawełniana lub lniana płachta w kształcie śpiwora, którą można wykorzystać jako wkładkę albo po prostu śpiwór w ciepłe, tropikalne noce. W tropikach niezastąpiona nawet w hostelach."));

				// Same map text as in case 5.
				items.add(createResourceItem(packingListId,
						R.string.list_item__map, "Czy to w formie elektronicznej, czy drukowanej - oszczędza czas. Pamiętajmy, że w wielu miejscach nie ma nadal dostępu do sieci."));

				items.add(createResourceItem(packingListId,
						R.string.list_item__compass, ""));

				items.add(createResourceItem(packingListId,
						R.string.list_item__watch, ""));
				// Last case: removing this break would fall into default, which only breaks, so
				// the result would not change.
				break;
			}
			// Any number outside 1 to 16 lands here and gets an empty list. In buildAllChecklists
			// such a template's merged list is then just the 46 case-1 items, renumbered and
			// tagged with that template's id.
			default:
				break;
		}
		// The list is built fresh on every call and not cached; buildAllChecklists copies its
		// elements into a set and then into another list.
		return items;
	}

	// Each template's checklist is the union of its own items and those of list 1, numbered from 1
	public static Map buildAllChecklists() {
		
		// Keys are boxed template ids. A repeated id in getIds() replaces the earlier entry with
		// the later one.
		Map checklists = new HashMap();
		
		// getIds() is cast unchecked to ArrayList<Integer>. A non-Integer element fails only when
		// the loop reaches it, and a null element fails in buildChecklist's switch.
		for (Integer packingListId : (ArrayList<Integer>) Catalog.TemplateIds.getIds()) {
			// Reset for each template so order numbers restart per merged list; a template with 84
			// merged items gets 1 to 84 regardless of how many items earlier ids received.
			int sequence = 1;
			// Rebuilt on every iteration rather than once before the loop. setListId and setOrder
			// below change items in place, so a shared base list would end up carrying the id and
			// numbers of whichever template came last.
			ArrayList baseItems = buildChecklist(1);
			// For an id outside 1 to 16 this list is empty and only the base items remain. When
			// packingListId is 1, base and specific are two independently built copies of case 1.
			ArrayList specificItems = buildChecklist(packingListId);
			// The specific items go into the set first. HashSet.add keeps an element already
			// present and ignores an equal newcomer, so when a base item equals a specific one,
			// the template's own object survives with its own description. Equality is decided
			// here, before setListId runs.
			Set uniqueItems = new HashSet(specificItems);
			// Adds only base items not equal to one already present. If ListItem keeps Object's
			// identity equals, nothing is dropped: case 10's 16 items plus 46 base items give 62
			// elements.
			uniqueItems.addAll(baseItems);
			// A HashSet has no defined iteration order, so this list follows hash order rather
			// than the order entries have in buildChecklist, and the order numbers assigned next
			// follow it too.
			ArrayList allItems = new ArrayList(uniqueItems);
			// The cast to ArrayList<ListItem> is unchecked; it holds because buildChecklist adds
			// nothing but ListItem objects.
			for (ListItem item : (ArrayList<ListItem>) allItems) {
				// Tags each merged item, including base items built under number 1, with this
				// template's id. uniqueItems is not read again after allItems is built, so these
				// changes never meet a set lookup.
				item.setListId(packingListId);
				// sequence starts at 1 and rises by one per item, so n merged items receive
				// exactly 1 to n with no gaps or repeats.
				item.setOrder(sequence);
				sequence++;
			}
			
			// The value stored is the raw ArrayList of renumbered items, keyed by the boxed
			// template id; reading the raw map returns Object values that callers must cast.
			checklists.put(packingListId, allItems);
		}
		
		// A HashMap, so iterating the result visits template ids in hash order, not in the order
		// getIds() returned them; an empty id list yields an empty map.
		return checklists;
	}

}
