/*
 * Turns Android string resource ids into preset ProductDraft packing entries and hands out
 * sequential ids for them. buildItem resolves the id to a display name, creates the draft,
 * attaches a note only for one language, stamps the main luggage code, then fills count, price and
 * status from a large switch keyed on the same id. getItem wraps buildItem with no note and
 * records in the static itemIds map the first id given to each key, which getItemId reads back.
 * Since the map and the lastId counter are static, ids are shared by every caller and follow the
 * order in which distinct keys first reach getItem.
 */
package app.packing;

import app.common2.LuggageLabels;
import com.braverel.packteo.App;
import com.braverel.packteo.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Declared abstract and holding only static members, so callers use it through the class name and
 * never through an instance; every method works on the shared static id state declared at the
 * bottom of the class.
 */
public abstract class ChecklistItems {

    /**
     * Returns a new draft on every call, built by buildItem, and registers the key the first time
     * it is seen. Trace from a fresh process: getItem(A) stores A→1 and sets sort key 1,
     * getItem(B) stores B→2 and sets sort key 2, and a second getItem(A) finds 1 in the map, so it
     * neither advances lastId nor calls setSortKey on the new draft it returns.
     */
    public static ProductDraft getItem(final int key) {
        // A null note fails the note check in buildItem at once, so drafts obtained here never get
        // a note from this class, whatever the app language is.
        final ProductDraft result = buildItem(key, null);

        // The first request for an item assigns it the next sequential id
        final Integer id = (Integer) itemIds.get(key);
        if (id == null) {
            // The pre-increment runs before the put, so ids start at 1 and each distinct key gets
            // the next integer; 0 is never assigned, and the same value goes into both the map and
            // the sort key.
            itemIds.put(key, ++lastId);
            // The sort key mirrors the id only on this first-request path; later drafts for an
            // already registered key come back without this call being made.
            result.setSortKey(lastId);
        }

        return result;
    }

	/**
	 * Looks up the id that getItem stored for a key, without building or registering anything. It
	 * returns -1 for any key that has not yet gone through getItem, including one only passed to
	 * buildItem, and for null, because HashMap accepts a null lookup and getItem only ever stores
	 * boxed ints. Example: after getItem(A) in a fresh process, getItemId(A) gives 1 and
	 * getItemId(B) gives -1.
	 */
	public static int getItemId(final Integer key) {

		final Integer id = (Integer) itemIds.get(key);

		// Unboxing happens only after the null check, so a missing key cannot throw here; -1 never
		// collides with a real id because ids begin at 1.
		return id != null ? id : -1;
	}

    /**
     * Builds an unregistered draft: name from the string resource, optional note, main luggage
     * code, then the preset values from the switch. It touches neither itemIds nor lastId, so
     * callers that need an id must go through getItem. A key not listed in the switch still gets
     * its name and code, but no setCount, setPrice or setStatus call is made for it.
     */
    public static ProductDraft buildItem(final int key, final String note) {

        // The key is used twice, first as a string resource id whose text becomes the draft name,
        // so the name follows the app's resources, and then as the switch selector, so both must
        // refer to the same R.string entry.
        final String name = App.getContext().getString(key);
        final ProductDraft result = new ProductDraft(name);

        final String locale = App.getLanguage();

        // Both conditions must hold: a non-null note and a language string exactly equal to "pl".
        // The comparison is case-sensitive, so "PL" or a longer form such as "pl-PL" skips the
        // note; when note is null the && stops before equals is called.
        if (note != null && locale.equals("pl")) {
            result.setNote(note);
        }

        // Every draft gets LuggageLabels.mainLuggage as its code, whatever the key, and no case
        // below changes it.
        result.setCode(LuggageLabels.mainLuggage);

        // Case labels are R.string constants, which Java requires to be compile-time constants and
        // distinct, so listing the same key twice fails to compile. Cases follow the alphabetical
        // order of the resource names, but order has no effect on which case matches. Each case
        // sets count, price and status and ends in break; without a break, execution would fall
        // into the next case and its values would overwrite these.
        switch (key) {
		// Worked trace: buildItem(R.string.list_item__accomodation_confirmation, null) gives a
		// draft named by that resource, code mainLuggage, count 1, price 0, status 0, and no note
		// because the note argument is null.
		case R.string.list_item__accomodation_confirmation:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Count 4 recurs for keys such as after_sunbathing_lotion, beach_towel, comb, deodorant,
		// shampoo, toothbrush, toothpaste and towel; among the keys with count 4, only towel has a
		// price other than 0.
		case R.string.list_item__after_sunbathing_lotion:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Count 6 is shared with keys such as anti_mosquito, bandage, bite_agent, diarrhea_drug,
		// painkillers and tongs_pliers, all with price 0.
		case R.string.list_item__agent_for_burns:
			result.setCount(6);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__anti_mosquito:
			result.setCount(6);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__antibiotic_in_ointment:
			result.setCount(6);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// The label must match the generated R.string constant exactly as spelled; renaming the
		// string resource breaks this label until it is renamed too.
		case R.string.list_item__antymalaryki:
			result.setCount(6);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Count 10 is one of the most repeated values here, used by keys as different as
		// avalanche_probe, ax, backpack, bike_pump, knife, rope, suitcase and vest; every one of
		// them keeps price 0.
		case R.string.list_item__avalanche_detector:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__avalanche_probe:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__ax:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Count 13 is shared by the keys starting with baby_ and by others such as car_seat,
		// stroller, disposable_diapers, sterilizer and childs_passport_or_identity_card, all with
		// price 0.
		case R.string.list_item__baby_bike:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__baby_food:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__baby_health_book:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__baby_travel_bag:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__backpack:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__backpack_case:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Count 9 appears for only a few keys in this switch: badminton_ball_ringo, beach_ball,
		// board_game, playing_cards and something_to_read.
		case R.string.list_item__badminton_ball_ringo:
			result.setCount(9);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__bandage:
			result.setCount(6);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Count 2 is shared by most of the garment keys, such as cap, jacket, scarf, shirt, socks
		// and the trekking and thermoactive entries; within this group the price differs by key,
		// taking 0, 2, 3 or 7.
		case R.string.list_item__baseball_cap:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Count 7 covers keys such as gps, headphones, laptop, mobile_phone, phone_charger,
		// power_adapter, powerbank, tablet and usb_memory, all at price 0.
		case R.string.list_item__batteries:
			result.setCount(7);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__beach_ball:
			result.setCount(9);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Count 3 is shared with the footwear keys such as flip_flops, sandals, slippers,
		// trainers, trekking_boots and winter_boots; running_shoes and ski_boots sit outside this
		// value with count 12.
		case R.string.list_item__beach_shoes:
			result.setCount(3);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__beach_tent:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__beach_towel:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Count 15 is shared by a wide mix of keys, for example blanket, compass, cup, keys,
		// sunglasses, umbrella and watch, all at price 0.
		case R.string.list_item__beach_umbrella:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__bedding:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Count 8 is used for beverages, eatables, energy_food_gels_chews, food_thermos, snacks,
		// supplements, thermos and thermos_with_coffee.
		case R.string.list_item__beverages:
			result.setCount(8);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__bidon:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Count 12 goes to bike and its gloves, goggles, helmet, shoes and shorts, while
		// bike_carrier, bike_clasp, bike_light, bike_pump and bike_trunk take 10, so a shared name
		// prefix does not decide the value.
		case R.string.list_item__bike:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__bike_carrier:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__bike_clasp:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__bike_gloves:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__bike_goggles:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__bike_helmet:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__bike_light:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__bike_pump:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__bike_shoes:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// The first non-zero price in the switch: 3 with count 12. Other price-3 keys such as
		// boxers, bra, dress, shorts and tights have count 2, so price and count are set
		// independently for each key.
		case R.string.list_item__bike_shorts:
			result.setCount(12);
			result.setPrice(3);
			result.setStatus(0);
			break;
		case R.string.list_item__bike_trunk:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__bite_agent:
			result.setCount(6);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__blanket:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Price 2 is given to blouse, leggings, long_pants, long_sleeve_shirt, sleeveless_shirt
		// and towel only; each has its own case, so changing one leaves the rest untouched.
		case R.string.list_item__blouse:
			result.setCount(2);
			result.setPrice(2);
			result.setStatus(0);
			break;
		case R.string.list_item__board_game:
			result.setCount(9);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__boarding_cards:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__bolster:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__books_for_kids:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Boxers and bra, the next case, both use count 2 with price 3, the same pair of values as
		// dress, shorts, tights and the two thermoactive shirt keys.
		case R.string.list_item__boxers:
			result.setCount(2);
			result.setPrice(3);
			result.setStatus(0);
			break;
		case R.string.list_item__bra:
			result.setCount(2);
			result.setPrice(3);
			result.setStatus(0);
			break;
		case R.string.list_item__breast_pump:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__bubble_bath:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__business_cards:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__business_documents:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__camelback:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Count 14 is held only by camera, camera_bag, camera_batteries, camera_charger,
		// camera_lenses, camera_tripod, memory_cards, underwater_case_for_camera and
		// waterproof_camera.
		case R.string.list_item__camera:
			result.setCount(14);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__camera_bag:
			result.setCount(14);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Unlike batteries, which takes 7, this key takes 14; each case stands alone, so keys with
		// similar names need their own values.
		case R.string.list_item__camera_batteries:
			result.setCount(14);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__camera_charger:
			result.setCount(14);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__camera_lenses:
			result.setCount(14);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__camera_tripod:
			result.setCount(14);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Count 11 is shared by the camping_ keys and by others such as tent, sleeping_bag,
		// cutlery, gas_cylinders, stove_fuel, torch and twine.
		case R.string.list_item__camping_chairs:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__camping_sheet:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__camping_shower:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__camping_table:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__candles:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__canteens:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__cap:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__car_insurance:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__car_seat:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__cardboard:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__carpet_slippers:
			result.setCount(3);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__case_of_the_bosnian:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__cash:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__cd_with_fairy_tales_and_songs:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__chalk_and_chalk_bag:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// This key takes 13 while passport_with_visa takes 1; the two are separate resource ids
		// and get unrelated values.
		case R.string.list_item__childs_passport_or_identity_card:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__city_guide:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__climbing_equipment:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__climbing_hand_protection:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__climbing_harnesses:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__climbing_helmet:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__climbing_rope_bag:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// The only climbing_ key with count 12; the other climbing_ keys listed here all take 10.
		case R.string.list_item__climbing_shoes:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__climbing_skin_savers:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__climbing_skins:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__cloth:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__coloring:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__coloring_book:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__comb:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__comfortable_shoes:
			result.setCount(3);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__compass:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__constipation_drug:
			result.setCount(6);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__copy_of_documents:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Count 5 is shared by keys such as eyeliner, lip_balm, lipstick, mascara, nail_file,
		// nail_polish and perfume, whereas nail_clippers and mirror take 4.
		case R.string.list_item__cosmetic_sticks:
			result.setCount(5);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__counter:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__crampons:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__crayons:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__cream_with_filter:
			result.setCount(5);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__cream_with_mountain_filter:
			result.setCount(5);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__credit_card:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__cup:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__cushion:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__cutlery:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__deodorant:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__depilator:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__diarrhea_drug:
			result.setCount(6);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__dish_holder:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__dish_soap:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__dish_washing_sponge:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__disposable_diapers:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Takes 4, while potty_or_overlay_for_toilet takes 13, so similar wording in names does
		// not lead to matching values.
		case R.string.list_item__disposable_overlay_for_toilet:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// diving_mask takes 12 but diving_suit, a few cases down, takes 10.
		case R.string.list_item__diving_mask:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__diving_suit:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__document_folder:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__doll_clothes:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__down_jacket_or_sweater:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__drawers:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Count 2 with price 3, the same pair as shorts and tights.
		case R.string.list_item__dress:
			result.setCount(2);
			result.setPrice(3);
			result.setStatus(0);
			break;
		case R.string.list_item__dressing_gown:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__driving_license:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__dry_shampoo:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__ear_plugs:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__eatables:
			result.setCount(8);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// As with every label here, the name is used exactly as it appears in R.string; the draft
		// name comes from the resource text, not from this label.
		case R.string.list_item__ekuz_card:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__electronic_nanny:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__elegant_clothing:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__elegant_shoes:
			result.setCount(3);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__empty_bags:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__energy_food_gels_chews:
			result.setCount(8);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__equipment_cover:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__eye_band:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__eyebrow_gel:
			result.setCount(5);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__eyeliner:
			result.setCount(5);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__face_cream:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__favorite_cuddly_cuddle:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__favorite_toys:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__feeding_trough:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__fenders:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__fins:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// flashlight takes 10 while torch takes 11; the values come only from the case each key
		// lands in.
		case R.string.list_item__flashlight:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__fleece:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__fleece_or_sweater:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__flip_flops:
			result.setCount(3);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__flowers:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__foam_pad_or_mat:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__foil_for_food:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__food_thermos:
			result.setCount(8);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__formal_shirt:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__front_pouch:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__gaiters:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__garbage_bags:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__gas_cylinders:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// gloves and thick_gloves take 2, while bike_gloves and ski_gloves take 12.
		case R.string.list_item__gloves:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__goggle_cover:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// goggles and goggle_cover take 10, whereas bike_goggles, ski_goggles and swimming_goggles
		// take 12.
		case R.string.list_item__goggles:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__gps:
			result.setCount(7);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__grease:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__hair_clips:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__hair_dryer:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__hair_gel:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__hand_and_foot_warmers:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__handbag:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__handbook_or_conversation:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__handkerchiefs:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__handy_backpack:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__headphones:
			result.setCount(7);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Takes 13, while insurance, insurance_abroad and car_insurance all take 1.
		case R.string.list_item__health_insurance_certificate:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__heater_for_jars_and_bottles:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__hip_pouch:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__holdall:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__hood:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__hoops:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__hydrogen_peroxide:
			result.setCount(6);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__id_card:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__important_phone_nr_and_addresses:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__insurance:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__insurance_abroad:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__intimate_hygiene_wipes:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__jacket:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__jewellery:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__kayak:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__key_for_fastening:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__keys:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__kid_medical_toilet_kit:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__kitchen_towels:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__knife:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__laptop:
			result.setCount(7);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__laptop_charger:
			result.setCount(7);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// One of the price-2 keys together with long_pants and long_sleeve_shirt below; the price
		// is set here regardless of the note or language.
		case R.string.list_item__leggings:
			result.setCount(2);
			result.setPrice(2);
			result.setStatus(0);
			break;
		case R.string.list_item__life_jackets:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__links_to_luggage:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__lip_balm:
			result.setCount(5);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__lipstick:
			result.setCount(5);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__liquid_bag:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__local_currency:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__locking_carabiners:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__long_pants:
			result.setCount(2);
			result.setPrice(2);
			result.setStatus(0);
			break;
		case R.string.list_item__long_sleeve_shirt:
			result.setCount(2);
			result.setPrice(2);
			result.setStatus(0);
			break;
		case R.string.list_item__make_up_brush:
			result.setCount(5);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// map takes 1 like road_map and sailing_map, whereas map_case takes 10.
		case R.string.list_item__map:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__map_case:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__marker:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__mascara:
			result.setCount(5);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__matches_or_lighter:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__matte_powder:
			result.setCount(5);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__memory_cards:
			result.setCount(14);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__mfa_guide:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__micellar_fluid:
			result.setCount(5);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__milk_powder:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__mirror:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__mobile_phone:
			result.setCount(7);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__mosquito_band:
			result.setCount(6);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// mosquito_net takes 15, mosquito_net_on_trolley_and_cot 13, and mosquito_band and
		// anti_mosquito 6.
		case R.string.list_item__mosquito_net:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__mosquito_net_on_trolley_and_cot:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__mountain_boots:
			result.setCount(3);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__mouth_freshener:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__mp3_player:
			result.setCount(7);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__mug_of_notepads_or_bottle:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__multitool:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__nail_clippers:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__nail_file:
			result.setCount(5);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__nail_polish:
			result.setCount(5);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__nail_polish_remover:
			result.setCount(5);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__needle_thread:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__nose_clip:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__notebook:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__nrc_film:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__oilskin:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__olive_or_body_lotion:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__pad_for_sleeping_bag:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__paddle:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__padlock_for_suitcase:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__painkillers:
			result.setCount(6);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__pajamas:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Price 7 appears only for panties, socks, thermoactive_socks, thermoactive_underwear,
		// thick_socks and undershirt, each with count 2.
		case R.string.list_item__panties:
			result.setCount(2);
			result.setPrice(7);
			result.setStatus(0);
			break;
		case R.string.list_item__pantyliners:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__passport_with_visa:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__patch_kit:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__pen_pencil:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__pepper_spray:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__perfume:
			result.setCount(5);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__phone_charger:
			result.setCount(7);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__phone_number_for_pediatrician:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__pickax:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__picnic_set:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__pins_to_the_tent:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__plastic_baby_bowl_for_washing_baby:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__plastic_cutlery_cup_plate:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__plasticine:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__plate_for_sticks:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__playing_cards:
			result.setCount(9);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// pocket_knife, knife and multitool all take count 10 and price 0.
		case R.string.list_item__pocket_knife:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__polarized_glasses:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__porridge:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__potty_or_overlay_for_toilet:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__power_adapter:
			result.setCount(7);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__powerbank:
			result.setCount(7);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__pulleys:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__quick_dry_towel:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__quick_drying_pants:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__quickdraws:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__rain_jacket:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__raincoat_on_trolley:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__razor:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__rear_pouches:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__rearview_mirror:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__repair_kit_for_tent:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__repair_kit_for_the_cooker:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__road_assistance_number:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__road_map:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__roller_under_the_back:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__rope:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__running_shirt:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// running_shoes takes 12 like the other running_ keys, while trainers takes 3.
		case R.string.list_item__running_shoes:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__running_shorts:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__running_socks:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__sailing_book:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__sailing_map:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__sandals:
			result.setCount(3);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__sanitary:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__scarf:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__scoop:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__scooter:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__screen_to_the_beach:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__seal_cover:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__security_equipment:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__security_equipment_for_child:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__set_of_keys:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__shampoo:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__sharpener:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__shave_gel:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__shawl:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__shirt:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__shoe_polish:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Count 2 with price 3; bike_shorts reaches the same price with count 12.
		case R.string.list_item__shorts:
			result.setCount(2);
			result.setPrice(3);
			result.setStatus(0);
			break;
		case R.string.list_item__shower_gel:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__shower_slippers:
			result.setCount(3);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__skateboard_sticks:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// ski_ and skiing_ keys take 12, except ski_crampons and ski_crampons_cover, which take
		// 10.
		case R.string.list_item__ski_boots:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__ski_crampons:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__ski_crampons_cover:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__ski_gloves:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__ski_goggles:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__ski_mask:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__ski_or_snowboard:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__ski_pants:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__ski_pass:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__ski_sticks:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__skiing_helmet:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__skiing_jacket:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__skis:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__sleeping_bag:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// The last price-2 garment key; together with towel these are all the price-2 cases.
		case R.string.list_item__sleeveless_shirt:
			result.setCount(2);
			result.setPrice(2);
			result.setStatus(0);
			break;
		case R.string.list_item__slippers:
			result.setCount(3);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__snacks:
			result.setCount(8);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__snow_shovel:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__snowshoes:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__soap_in_the_gel:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Price 7, while running_socks takes price 0 and count 12.
		case R.string.list_item__socks:
			result.setCount(2);
			result.setPrice(7);
			result.setStatus(0);
			break;
		case R.string.list_item__something_to_read:
			result.setCount(9);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__spade:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__spare_parts:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__spare_teats:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__special_sponge:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__specialized_accessories:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__sponge:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__steering_wheel_bag:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__sterilized_bottles_and_teats:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__sterilizer:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__stove_fuel:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__straightener:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__straps_to_the_mat:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__straps_to_the_tent:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__stroller:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__suit:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__suitcase:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__sun_hat:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__sunbed:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__sunglasses:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__supplements:
			result.setCount(8);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__swabs:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__swimming_diapers:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__swimming_goggles:
			result.setCount(12);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__swimsuit:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__tablet:
			result.setCount(7);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__tablets_for_water_treatment:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__tampons:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__tent:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__tetra_and_flannel_diapers:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__the_address_of_the_hospital_nearby:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__the_address_of_the_tourist_information_office:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__the_pouch_under_the_frame:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__thermoactive_pants:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Among the thermoactive_ keys the price varies: 0 for pants, 3 for this key and the
		// long-sleeve one, and 7 for socks and underwear.
		case R.string.list_item__thermoactive_shirt:
			result.setCount(2);
			result.setPrice(3);
			result.setStatus(0);
			break;
		case R.string.list_item__thermoactive_sleeve_with_long_sleeves:
			result.setCount(2);
			result.setPrice(3);
			result.setStatus(0);
			break;
		case R.string.list_item__thermoactive_socks:
			result.setCount(2);
			result.setPrice(7);
			result.setStatus(0);
			break;
		case R.string.list_item__thermoactive_underwear:
			result.setCount(2);
			result.setPrice(7);
			result.setStatus(0);
			break;
		case R.string.list_item__thermos:
			result.setCount(8);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__thermos_with_coffee:
			result.setCount(8);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__thick_gloves:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__thick_socks:
			result.setCount(2);
			result.setPrice(7);
			result.setStatus(0);
			break;
		case R.string.list_item__tickets:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__tie:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Count 2 with price 3, the last case to set price 3.
		case R.string.list_item__tights:
			result.setCount(2);
			result.setPrice(3);
			result.setStatus(0);
			break;
		case R.string.list_item__toilet_paper:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__tongs_pliers:
			result.setCount(6);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__toothbrush:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__toothpaste:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__torch:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__tourist_crampons:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__tourist_refrigerator:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__tourist_vessels:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Count 4 with price 2; beach_towel and quick_dry_towel share count 4 but keep price 0,
		// and kitchen_towels takes 15.
		case R.string.list_item__towel:
			result.setCount(4);
			result.setPrice(2);
			result.setStatus(0);
			break;
		case R.string.list_item__tracksuit:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__trainers:
			result.setCount(3);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__travel_bed:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__travel_guide:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__trekking_boots:
			result.setCount(3);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__trekking_pants:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__trekking_sticks:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__trouser_belt:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__tube:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__twine:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// umbrella and beach_umbrella take 15, while umbrella_on_the_trolley takes 13.
		case R.string.list_item__umbrella:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__umbrella_on_the_trolley:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// The last case with price 7; every other case after it sets price 0.
		case R.string.list_item__undershirt:
			result.setCount(2);
			result.setPrice(7);
			result.setStatus(0);
			break;
		case R.string.list_item__underwater_case_for_camera:
			result.setCount(14);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__usb_memory:
			result.setCount(7);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__vaccination_card:
			result.setCount(1);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__valve_attached_to_the_bed:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__vest:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__wash_clips:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__washing_powder:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__watch:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__water_buffets:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__water_container:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Most waterproof_ keys take 15, but waterproof_camera takes 14, waterproof_cap, jacket
		// and pants take 2, and waterproof_sleepers_for_scrolling takes 13.
		case R.string.list_item__waterproof_bags:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__waterproof_camera:
			result.setCount(14);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__waterproof_cap:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__waterproof_case_for_documents:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__waterproof_cell_phone_case:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__waterproof_jacket:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__waterproof_pants:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__waterproof_pouches:
			result.setCount(15);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__waterproof_sleepers_for_scrolling:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// A generated R.string constant name, used here as a compile-time case label like every
		// other key.
		case R.string.list_item__wd_40:
			result.setCount(10);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__wet_wipes:
			result.setCount(4);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__wheel_pump_wheelchair:
			result.setCount(13);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__wind_shield:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__windproof_jacket:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__windstopper:
			result.setCount(2);
			result.setPrice(0);
			result.setStatus(0);
			break;
		case R.string.list_item__winter_boots:
			result.setCount(3);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// The last listed key; it takes 11 like sleeping_bag and pad_for_sleeping_bag. Status is 0
		// in every case of this switch.
		case R.string.list_item__winter_sleeping_bag:
			result.setCount(11);
			result.setPrice(0);
			result.setStatus(0);
			break;
		// Any other key, including string resources not listed above, lands here: the draft keeps
		// its name, the optional note and the mainLuggage code, but none of the three setters
		// runs.
		default:
			break;
        }

        // The caller receives this draft as built; getItem may still set its sort key after this
        // returns.
        return result;
    }

    /**
     * Maps each key registered through getItem, as a boxed int resource id, to its sequential id.
     * Being public and static, it is shared by all callers, and because getItem and getItemId cast
     * whatever get returns to Integer, a value of any other type placed here would make those
     * casts throw ClassCastException.
     */
    public static Map itemIds = new HashMap();
    /**
     * Holds the highest id handed out so far; it starts at 0 so the first registration yields 1.
     * Nothing in this class resets it, so clearing itemIds alone would empty the map while new
     * keys would still continue from the old count.
     */
    private static int lastId = 0;
}
