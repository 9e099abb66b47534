/*
 * Builds, on each call, a fresh map from each category id returned by CategoryIds.categoryIds() to
 * an ArrayList of Android string resource ids for default packing items. One loop walks those ids
 * in the order the list gives them. For each id, a switch picks a fixed block of R.string entries
 * and adds them in the written order. An id that matches no case still gets an entry, holding an
 * empty list. No state outlives a call: the map and every list are created inside the method, so a
 * caller can change what it receives without affecting any other call's result.
 */
package app.packing;

import com.braverel.packteo.R;

import app.util.CategoryIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The class is abstract and has only a static method, so it cannot be instantiated directly and
 * holds no instance state. Callers use PackingLists.buildPackingLists() straight through the class
 * name.
 */
public abstract class PackingLists {
    // Maps every category id to the string resource ids of its default packing items.
    public static Map buildPackingLists() {
        // Keys are boxed Integer category ids and values are per-id lists. A HashMap does not keep
        // insertion order, so iterating the result does not follow the order of
        // CategoryIds.categoryIds(). Readers should look entries up with get(id) rather than rely
        // on position. The method returns this as a raw Map, so callers must cast values back to
        // ArrayList<Integer> themselves.
        Map<Integer, ArrayList<Integer>> packingLists = new HashMap<>();
        // The cast requires categoryIds() to return an ArrayList object. Any other List
        // implementation throws ClassCastException here, before any entry is built. The list is
        // only read, never changed. If it is empty, the loop body does not run and an empty map is
        // returned.
        ArrayList<Integer> categoryIds = (ArrayList<Integer>) CategoryIds.categoryIds();
        // Each element is unboxed to int for the switch, so a null element throws
        // NullPointerException. If the same id occurs twice, the second pass builds an equal list
        // and put replaces the first, so the map still has one entry for that id.
        for (int categoryId : categoryIds) {
            // A new list is created on every pass so that no two keys share one list. If this line
            // were moved above the loop, every key would point to a single list that gathers the
            // items of all cases seen so far. For example, key 1 would then also show the three
            // ids added under 100.
            ArrayList<Integer> packingListStringIds = new ArrayList<>();
            // The labels are sparse values grouped in hundreds, not a dense 0..n range. There is
            // no default branch, so an id without a label skips the switch and keeps the empty
            // list made just above. Example: ids [1, 100, 999] give three entries: 1 with 42
            // items, 100 with 3 and 999 with none.
            switch (categoryId) {
                // Case 1 adds 42 ids, from keys and id_card through powerbank. ArrayList keeps
                // insertion order, so index 0 holds keys and index 41 holds powerbank. Several of
                // these ids are added again under later labels, for example keys, cash,
                // credit_card, socks, towel and mobile_phone under 707.
                case 1:
                    packingListStringIds.add(R.string.list_item__keys);
                    packingListStringIds.add(R.string.list_item__id_card);
                    packingListStringIds.add(R.string.list_item__panties);
                    packingListStringIds.add(R.string.list_item__socks);
                    packingListStringIds.add(R.string.list_item__pajamas);
                    packingListStringIds.add(R.string.list_item__slippers);
                    packingListStringIds.add(R.string.list_item__undershirt);
                    packingListStringIds.add(R.string.list_item__long_pants);
                    packingListStringIds.add(R.string.list_item__eatables);
                    packingListStringIds.add(R.string.list_item__handkerchiefs);
                    packingListStringIds.add(R.string.list_item__toilet_paper);
                    packingListStringIds.add(R.string.list_item__towel);
                    packingListStringIds.add(R.string.list_item__shampoo);
                    packingListStringIds.add(R.string.list_item__shower_gel);
                    packingListStringIds.add(R.string.list_item__toothpaste);
                    packingListStringIds.add(R.string.list_item__toothbrush);
                    // mobile_phone and phone_charger come here as two separate ids. Later lists
                    // add one without the other: 707 adds only mobile_phone, 804 adds only
                    // phone_charger, and 805 adds both.
                    packingListStringIds.add(R.string.list_item__mobile_phone);
                    packingListStringIds.add(R.string.list_item__phone_charger);
                    packingListStringIds.add(R.string.list_item__cash);
                    packingListStringIds.add(R.string.list_item__credit_card);
                    packingListStringIds.add(R.string.list_item__sponge);
                    packingListStringIds.add(R.string.list_item__perfume);
                    packingListStringIds.add(R.string.list_item__trouser_belt);
                    packingListStringIds.add(R.string.list_item__notebook);
                    packingListStringIds.add(R.string.list_item__pen_pencil);
                    packingListStringIds.add(R.string.list_item__umbrella);
                    packingListStringIds.add(R.string.list_item__blouse);
                    packingListStringIds.add(R.string.list_item__empty_bags);
                    packingListStringIds.add(R.string.list_item__something_to_read);
                    packingListStringIds.add(R.string.list_item__diarrhea_drug);
                    packingListStringIds.add(R.string.list_item__constipation_drug);
                    packingListStringIds.add(R.string.list_item__bandage);
                    packingListStringIds.add(R.string.list_item__deodorant);
                    packingListStringIds.add(R.string.list_item__painkillers);
                    packingListStringIds.add(R.string.list_item__important_phone_nr_and_addresses);
                    packingListStringIds.add(R.string.list_item__tracksuit);
                    packingListStringIds.add(R.string.list_item__hydrogen_peroxide);
                    packingListStringIds.add(R.string.list_item__antibiotic_in_ointment);
                    packingListStringIds.add(R.string.list_item__shower_slippers);
                    packingListStringIds.add(R.string.list_item__snacks);
                    packingListStringIds.add(R.string.list_item__watch);
                    // This is the last add of case 1, which makes the list size 42. Inserting an
                    // item above this line shifts the index of every later entry by one.
                    packingListStringIds.add(R.string.list_item__powerbank);
                    // Without this break, control would fall through into case 100. List 1 would
                    // then also gain boxers, razor and shave_gel and grow from 42 to 45 entries.
                    break;
                // Case 100 adds three ids: boxers, razor and shave_gel. Nothing from case 1 is
                // copied here, so the map entry for 100 holds only these three. A caller that
                // wants the case 1 items as well has to read key 1 too.
                case 100:
                    packingListStringIds.add(R.string.list_item__boxers);
                    packingListStringIds.add(R.string.list_item__razor);
                    packingListStringIds.add(R.string.list_item__shave_gel);
                    break;
                // Case 101 adds 33 ids, from mascara through tampons. hair_clips is also added
                // under 102, and lip_balm under 701, 704, 705, 801 and 805. Each label fills its
                // own ArrayList, so removing one of these from this list leaves the others
                // unchanged.
                case 101:
                    packingListStringIds.add(R.string.list_item__mascara);
                    packingListStringIds.add(R.string.list_item__lipstick);
                    packingListStringIds.add(R.string.list_item__bra);
                    packingListStringIds.add(R.string.list_item__dress);
                    packingListStringIds.add(R.string.list_item__dressing_gown);
                    packingListStringIds.add(R.string.list_item__mirror);
                    packingListStringIds.add(R.string.list_item__matte_powder);
                    packingListStringIds.add(R.string.list_item__make_up_brush);
                    packingListStringIds.add(R.string.list_item__eyebrow_gel);
                    packingListStringIds.add(R.string.list_item__eyeliner);
                    packingListStringIds.add(R.string.list_item__hair_dryer);
                    packingListStringIds.add(R.string.list_item__dry_shampoo);
                    packingListStringIds.add(R.string.list_item__intimate_hygiene_wipes);
                    packingListStringIds.add(R.string.list_item__face_cream);
                    packingListStringIds.add(R.string.list_item__lip_balm);
                    packingListStringIds.add(R.string.list_item__micellar_fluid);
                    packingListStringIds.add(R.string.list_item__swabs);
                    packingListStringIds.add(R.string.list_item__cosmetic_sticks);
                    packingListStringIds.add(R.string.list_item__comb);
                    packingListStringIds.add(R.string.list_item__handbag);
                    packingListStringIds.add(R.string.list_item__jewellery);
                    packingListStringIds.add(R.string.list_item__leggings);
                    packingListStringIds.add(R.string.list_item__sanitary);
                    packingListStringIds.add(R.string.list_item__straightener);
                    packingListStringIds.add(R.string.list_item__tights);
                    packingListStringIds.add(R.string.list_item__nail_polish_remover);
                    packingListStringIds.add(R.string.list_item__nail_polish);
                    packingListStringIds.add(R.string.list_item__depilator);
                    packingListStringIds.add(R.string.list_item__nail_clippers);
                    packingListStringIds.add(R.string.list_item__nail_file);
                    packingListStringIds.add(R.string.list_item__hair_clips);
                    packingListStringIds.add(R.string.list_item__pantyliners);
                    packingListStringIds.add(R.string.list_item__tampons);
                    // This break ends list 101 at 33 entries. Without it, the 21 ids of case 102
                    // would be appended, so hair_clips would appear twice in this list.
                    break;
                // Case 102 adds 21 ids. The list ends with health_insurance_certificate, the same
                // id that opens case 103. The two lists also share
                // childs_passport_or_identity_card and phone_number_for_pediatrician. board_game
                // is also added again under 501.
                case 102:
                    packingListStringIds.add(R.string.list_item__badminton_ball_ringo);
                    packingListStringIds.add(R.string.list_item__coloring_book);
                    packingListStringIds.add(R.string.list_item__cd_with_fairy_tales_and_songs);
                    packingListStringIds.add(R.string.list_item__car_seat);
                    packingListStringIds.add(R.string.list_item__board_game);
                    packingListStringIds.add(R.string.list_item__hair_clips);
                    packingListStringIds.add(R.string.list_item__coloring);
                    packingListStringIds.add(R.string.list_item__crayons);
                    packingListStringIds.add(R.string.list_item__baby_health_book);
                    packingListStringIds.add(R.string.list_item__books_for_kids);
                    packingListStringIds.add(R.string.list_item__disposable_overlay_for_toilet);
                    packingListStringIds.add(R.string.list_item__beach_tent);
                    packingListStringIds.add(R.string.list_item__childs_passport_or_identity_card);
                    packingListStringIds.add(R.string.list_item__phone_number_for_pediatrician);
                    packingListStringIds.add(R.string.list_item__plasticine);
                    packingListStringIds.add(R.string.list_item__plastic_cutlery_cup_plate);
                    packingListStringIds.add(R.string.list_item__security_equipment_for_child);
                    packingListStringIds.add(R.string.list_item__doll_clothes);
                    packingListStringIds.add(R.string.list_item__favorite_cuddly_cuddle);
                    packingListStringIds.add(R.string.list_item__favorite_toys);
                    packingListStringIds.add(R.string.list_item__health_insurance_certificate);
                    break;
                // Case 103 adds 31 ids, from health_insurance_certificate through
                // valve_attached_to_the_bed. Three of them also appear in 102, but in a different
                // order, so the same id can sit at different indexes in the two lists.
                case 103:
                    packingListStringIds.add(R.string.list_item__health_insurance_certificate);
                    packingListStringIds.add(R.string.list_item__bubble_bath);
                    packingListStringIds.add(R.string.list_item__disposable_diapers);
                    packingListStringIds.add(R.string.list_item__childs_passport_or_identity_card);
                    packingListStringIds.add(R.string.list_item__phone_number_for_pediatrician);
                    packingListStringIds.add(R.string.list_item__olive_or_body_lotion);
                    packingListStringIds.add(R.string.list_item__potty_or_overlay_for_toilet);
                    packingListStringIds.add(R.string.list_item__waterproof_sleepers_for_scrolling);
                    packingListStringIds.add(R.string.list_item__mug_of_notepads_or_bottle);
                    packingListStringIds.add(R.string.list_item__kid_medical_toilet_kit);
                    packingListStringIds.add(R.string.list_item__baby_food);
                    packingListStringIds.add(R.string.list_item__electronic_nanny);
                    packingListStringIds.add(R.string.list_item__raincoat_on_trolley);
                    packingListStringIds.add(R.string.list_item__feeding_trough);
                    packingListStringIds.add(R.string.list_item__porridge);
                    packingListStringIds.add(R.string.list_item__breast_pump);
                    packingListStringIds.add(R.string.list_item__travel_bed);
                    packingListStringIds.add(R.string.list_item__milk_powder);
                    packingListStringIds.add(R.string.list_item__mosquito_net_on_trolley_and_cot);
                    packingListStringIds.add(R.string.list_item__baby_travel_bag);
                    packingListStringIds.add(R.string.list_item__umbrella_on_the_trolley);
                    packingListStringIds.add(R.string.list_item__tetra_and_flannel_diapers);
                    packingListStringIds.add(R.string.list_item__swimming_diapers);
                    packingListStringIds.add(R.string.list_item__plastic_baby_bowl_for_washing_baby);
                    packingListStringIds.add(R.string.list_item__heater_for_jars_and_bottles);
                    packingListStringIds.add(R.string.list_item__wheel_pump_wheelchair);
                    packingListStringIds.add(R.string.list_item__sterilizer);
                    packingListStringIds.add(R.string.list_item__stroller);
                    packingListStringIds.add(R.string.list_item__sterilized_bottles_and_teats);
                    packingListStringIds.add(R.string.list_item__spare_teats);
                    packingListStringIds.add(R.string.list_item__valve_attached_to_the_bed);
                    // This break keeps list 103 at 31 entries. Without it, the eight ids of case
                    // 201 would be appended.
                    break;
                // Case 201 adds eight ids. Case 202 holds exactly this list with boarding_cards
                // and liquid_bag removed, with the other six in the same order.
                case 201:
                    packingListStringIds.add(R.string.list_item__tickets);
                    packingListStringIds.add(R.string.list_item__boarding_cards);
                    packingListStringIds.add(R.string.list_item__cushion);
                    packingListStringIds.add(R.string.list_item__liquid_bag);
                    packingListStringIds.add(R.string.list_item__something_to_read);
                    packingListStringIds.add(R.string.list_item__mp3_player);
                    packingListStringIds.add(R.string.list_item__headphones);
                    packingListStringIds.add(R.string.list_item__mouth_freshener);
                    break;
                // Case 202 adds six ids. They are written out again rather than shared with 201,
                // so editing one block does not change the other.
                case 202:
                    packingListStringIds.add(R.string.list_item__tickets);
                    packingListStringIds.add(R.string.list_item__cushion);
                    packingListStringIds.add(R.string.list_item__something_to_read);
                    packingListStringIds.add(R.string.list_item__mp3_player);
                    packingListStringIds.add(R.string.list_item__headphones);
                    packingListStringIds.add(R.string.list_item__mouth_freshener);
                    break;
                // Case 203 adds seven ids, from thermos_with_coffee to road_assistance_number. gps
                // is added again under 704, 707 and 802. sunglasses appears in many of the lists
                // below.
                case 203:
                    packingListStringIds.add(R.string.list_item__thermos_with_coffee);
                    packingListStringIds.add(R.string.list_item__driving_license);
                    packingListStringIds.add(R.string.list_item__car_insurance);
                    packingListStringIds.add(R.string.list_item__sunglasses);
                    packingListStringIds.add(R.string.list_item__gps);
                    packingListStringIds.add(R.string.list_item__road_map);
                    packingListStringIds.add(R.string.list_item__road_assistance_number);
                    break;
                // Case 301 adds six ids. Labels 301 to 303 overlap: shorts, sandals and sunglasses
                // are in both 301 and 302, and blouse and jacket are in both 302 and 303. Each
                // list still gets its own copies.
                case 301:
                    packingListStringIds.add(R.string.list_item__sleeveless_shirt);
                    packingListStringIds.add(R.string.list_item__shorts);
                    packingListStringIds.add(R.string.list_item__sandals);
                    packingListStringIds.add(R.string.list_item__sun_hat);
                    packingListStringIds.add(R.string.list_item__sunglasses);
                    packingListStringIds.add(R.string.list_item__flip_flops);
                    break;
                // Case 302 adds five ids. Three of them come first here in the same order as their
                // slots in 301, followed by blouse and jacket.
                case 302:
                    packingListStringIds.add(R.string.list_item__shorts);
                    packingListStringIds.add(R.string.list_item__sandals);
                    packingListStringIds.add(R.string.list_item__sunglasses);
                    packingListStringIds.add(R.string.list_item__blouse);
                    packingListStringIds.add(R.string.list_item__jacket);
                    break;
                // Case 303 adds eight ids. fleece here is a separate resource id from
                // fleece_or_sweater, which later labels use. Code that compares items by id
                // therefore treats the two as different items.
                case 303:
                    packingListStringIds.add(R.string.list_item__long_pants);
                    packingListStringIds.add(R.string.list_item__jacket);
                    packingListStringIds.add(R.string.list_item__blouse);
                    packingListStringIds.add(R.string.list_item__fleece);
                    packingListStringIds.add(R.string.list_item__cap);
                    packingListStringIds.add(R.string.list_item__scarf);
                    packingListStringIds.add(R.string.list_item__gloves);
                    packingListStringIds.add(R.string.list_item__drawers);
                    break;
                // Case 304 adds two ids, umbrella and rain_jacket. umbrella is also in case 1, so
                // reading keys 1 and 304 together yields umbrella twice.
                case 304:
                    packingListStringIds.add(R.string.list_item__umbrella);
                    packingListStringIds.add(R.string.list_item__rain_jacket);
                    break;
                // Case 402 adds 13 ids. No 401 label exists, so if CategoryIds returns 401, that
                // id falls to the empty list like any other unmatched id.
                case 402:
                    packingListStringIds.add(R.string.list_item__the_address_of_the_tourist_information_office);
                    packingListStringIds.add(R.string.list_item__the_address_of_the_hospital_nearby);
                    packingListStringIds.add(R.string.list_item__ekuz_card);
                    packingListStringIds.add(R.string.list_item__power_adapter);
                    packingListStringIds.add(R.string.list_item__mfa_guide);
                    packingListStringIds.add(R.string.list_item__vaccination_card);
                    packingListStringIds.add(R.string.list_item__copy_of_documents);
                    packingListStringIds.add(R.string.list_item__map);
                    packingListStringIds.add(R.string.list_item__passport_with_visa);
                    packingListStringIds.add(R.string.list_item__travel_guide);
                    packingListStringIds.add(R.string.list_item__handbook_or_conversation);
                    packingListStringIds.add(R.string.list_item__insurance_abroad);
                    packingListStringIds.add(R.string.list_item__local_currency);
                    break;
                // Case 501 adds four ids. board_game is shared with 102, and something_to_read
                // with 1, 201 and 202.
                case 501:
                    packingListStringIds.add(R.string.list_item__something_to_read);
                    packingListStringIds.add(R.string.list_item__board_game);
                    packingListStringIds.add(R.string.list_item__playing_cards);
                    packingListStringIds.add(R.string.list_item__tablet);
                    break;
                // Case 502 adds 38 ids. cup, waterproof_jacket and flashlight are added one after
                // another in this order here and again in 603, 701 and 707. Each of those four
                // lists therefore has its own three adjacent entries.
                case 502:
                    packingListStringIds.add(R.string.list_item__batteries);
                    packingListStringIds.add(R.string.list_item__nrc_film);
                    packingListStringIds.add(R.string.list_item__pepper_spray);
                    packingListStringIds.add(R.string.list_item__needle_thread);
                    packingListStringIds.add(R.string.list_item__foam_pad_or_mat);
                    packingListStringIds.add(R.string.list_item__long_sleeve_shirt);
                    packingListStringIds.add(R.string.list_item__cup);
                    packingListStringIds.add(R.string.list_item__waterproof_jacket);
                    packingListStringIds.add(R.string.list_item__flashlight);
                    packingListStringIds.add(R.string.list_item__mirror);
                    packingListStringIds.add(R.string.list_item__map);
                    packingListStringIds.add(R.string.list_item__multitool);
                    packingListStringIds.add(R.string.list_item__beverages);
                    packingListStringIds.add(R.string.list_item__notebook);
                    packingListStringIds.add(R.string.list_item__pen_pencil);
                    packingListStringIds.add(R.string.list_item__toilet_paper);
                    packingListStringIds.add(R.string.list_item__waterproof_pouches);
                    packingListStringIds.add(R.string.list_item__fleece_or_sweater);
                    packingListStringIds.add(R.string.list_item__eatables);
                    packingListStringIds.add(R.string.list_item__travel_guide);
                    packingListStringIds.add(R.string.list_item__hip_pouch);
                    packingListStringIds.add(R.string.list_item__pocket_knife);
                    packingListStringIds.add(R.string.list_item__sleeping_bag);
                    packingListStringIds.add(R.string.list_item__shorts);
                    packingListStringIds.add(R.string.list_item__long_pants);
                    packingListStringIds.add(R.string.list_item__bite_agent);
                    packingListStringIds.add(R.string.list_item__anti_mosquito);
                    packingListStringIds.add(R.string.list_item__thermos);
                    packingListStringIds.add(R.string.list_item__insurance);
                    packingListStringIds.add(R.string.list_item__matches_or_lighter);
                    packingListStringIds.add(R.string.list_item__watch);
                    packingListStringIds.add(R.string.list_item__trekking_boots);
                    packingListStringIds.add(R.string.list_item__trekking_sticks);
                    packingListStringIds.add(R.string.list_item__plate_for_sticks);
                    packingListStringIds.add(R.string.list_item__thermoactive_underwear);
                    packingListStringIds.add(R.string.list_item__trekking_pants);
                    packingListStringIds.add(R.string.list_item__windstopper);
                    packingListStringIds.add(R.string.list_item__compass);
                    // This break keeps list 502 at 38 entries. Without it, the 12 ids of case 503
                    // would be appended, and the list would reach 50.
                    break;
                // Case 503 adds 12 ids, from suit through usb_memory. memory_cards is also added
                // under 504 and 810, and elegant_shoes under 809.
                case 503:
                    packingListStringIds.add(R.string.list_item__suit);
                    packingListStringIds.add(R.string.list_item__formal_shirt);
                    packingListStringIds.add(R.string.list_item__elegant_shoes);
                    packingListStringIds.add(R.string.list_item__tie);
                    packingListStringIds.add(R.string.list_item__business_documents);
                    packingListStringIds.add(R.string.list_item__laptop);
                    packingListStringIds.add(R.string.list_item__laptop_charger);
                    packingListStringIds.add(R.string.list_item__document_folder);
                    packingListStringIds.add(R.string.list_item__shoe_polish);
                    packingListStringIds.add(R.string.list_item__business_cards);
                    packingListStringIds.add(R.string.list_item__memory_cards);
                    packingListStringIds.add(R.string.list_item__usb_memory);
                    break;
                // Case 504 adds seven ids. camera, camera_charger, camera_batteries, memory_cards
                // and camera_bag also appear in 810, in a different order there. This list adds
                // travel_guide and comfortable_shoes, which 810 does not.
                case 504:
                    packingListStringIds.add(R.string.list_item__camera);
                    packingListStringIds.add(R.string.list_item__camera_charger);
                    packingListStringIds.add(R.string.list_item__camera_batteries);
                    packingListStringIds.add(R.string.list_item__memory_cards);
                    packingListStringIds.add(R.string.list_item__camera_bag);
                    packingListStringIds.add(R.string.list_item__travel_guide);
                    packingListStringIds.add(R.string.list_item__comfortable_shoes);
                    break;
                // Cases 601 and 602 each add the same single id, accomodation_confirmation. They
                // are separate labels, so each key gets its own one-element list.
                case 601:
                    packingListStringIds.add(R.string.list_item__accomodation_confirmation);
                    // This break stops 601 from running into case 602. Without it, list 601 would
                    // hold accomodation_confirmation twice, with size 2 instead of 1.
                    break;
                // Case 602 has the same body as 601. Its break also keeps it from running into
                // 603, which would otherwise append 52 more ids.
                case 602:
                    packingListStringIds.add(R.string.list_item__accomodation_confirmation);
                    break;
                // Case 603 adds 52 ids. It opens with the same accomodation_confirmation as 601
                // and 602, then adds a long list that includes tent, pins_to_the_tent,
                // straps_to_the_tent and repair_kit_for_tent. Many of these ids are added again
                // under 707.
                case 603:
                    packingListStringIds.add(R.string.list_item__accomodation_confirmation);
                    packingListStringIds.add(R.string.list_item__batteries);
                    packingListStringIds.add(R.string.list_item__gas_cylinders);
                    packingListStringIds.add(R.string.list_item__marker);
                    packingListStringIds.add(R.string.list_item__nrc_film);
                    packingListStringIds.add(R.string.list_item__dish_washing_sponge);
                    packingListStringIds.add(R.string.list_item__needle_thread);
                    packingListStringIds.add(R.string.list_item__foam_pad_or_mat);
                    packingListStringIds.add(R.string.list_item__wash_clips);
                    packingListStringIds.add(R.string.list_item__ear_plugs);
                    packingListStringIds.add(R.string.list_item__cup);
                    packingListStringIds.add(R.string.list_item__waterproof_jacket);
                    packingListStringIds.add(R.string.list_item__flashlight);
                    packingListStringIds.add(R.string.list_item__mirror);
                    packingListStringIds.add(R.string.list_item__map);
                    packingListStringIds.add(R.string.list_item__multitool);
                    packingListStringIds.add(R.string.list_item__tourist_vessels);
                    packingListStringIds.add(R.string.list_item__tent);
                    packingListStringIds.add(R.string.list_item__beverages);
                    packingListStringIds.add(R.string.list_item__notebook);
                    packingListStringIds.add(R.string.list_item__pen_pencil);
                    packingListStringIds.add(R.string.list_item__hoops);
                    packingListStringIds.add(R.string.list_item__torch);
                    packingListStringIds.add(R.string.list_item__toilet_paper);
                    packingListStringIds.add(R.string.list_item__camping_sheet);
                    packingListStringIds.add(R.string.list_item__backpack);
                    packingListStringIds.add(R.string.list_item__dish_soap);
                    packingListStringIds.add(R.string.list_item__cushion);
                    packingListStringIds.add(R.string.list_item__waterproof_pouches);
                    packingListStringIds.add(R.string.list_item__backpack_case);
                    packingListStringIds.add(R.string.list_item__fleece_or_sweater);
                    packingListStringIds.add(R.string.list_item__eatables);
                    packingListStringIds.add(R.string.list_item__travel_guide);
                    packingListStringIds.add(R.string.list_item__hip_pouch);
                    packingListStringIds.add(R.string.list_item__kitchen_towels);
                    packingListStringIds.add(R.string.list_item__pocket_knife);
                    packingListStringIds.add(R.string.list_item__sleeping_bag);
                    packingListStringIds.add(R.string.list_item__twine);
                    packingListStringIds.add(R.string.list_item__pins_to_the_tent);
                    packingListStringIds.add(R.string.list_item__cutlery);
                    packingListStringIds.add(R.string.list_item__tablets_for_water_treatment);
                    packingListStringIds.add(R.string.list_item__thermos);
                    packingListStringIds.add(R.string.list_item__holdall);
                    packingListStringIds.add(R.string.list_item__straps_to_the_mat);
                    packingListStringIds.add(R.string.list_item__straps_to_the_tent);
                    packingListStringIds.add(R.string.list_item__insurance);
                    packingListStringIds.add(R.string.list_item__dish_holder);
                    packingListStringIds.add(R.string.list_item__garbage_bags);
                    packingListStringIds.add(R.string.list_item__matches_or_lighter);
                    packingListStringIds.add(R.string.list_item__watch);
                    packingListStringIds.add(R.string.list_item__repair_kit_for_tent);
                    packingListStringIds.add(R.string.list_item__thermoactive_underwear);
                    // This break ends list 603 at 52 entries, the same size as list 801.
                    break;
                // Case 701 adds 28 ids. cream_with_mountain_filter is a separate resource from the
                // cream_with_filter used by 702 to 705, 801, 802 and 803. Comparing by id treats
                // them as different items.
                case 701:
                    packingListStringIds.add(R.string.list_item__batteries);
                    packingListStringIds.add(R.string.list_item__mountain_boots);
                    packingListStringIds.add(R.string.list_item__shawl);
                    packingListStringIds.add(R.string.list_item__wet_wipes);
                    packingListStringIds.add(R.string.list_item__sun_hat);
                    packingListStringIds.add(R.string.list_item__foil_for_food);
                    packingListStringIds.add(R.string.list_item__trekking_sticks);
                    packingListStringIds.add(R.string.list_item__plate_for_sticks);
                    packingListStringIds.add(R.string.list_item__cream_with_mountain_filter);
                    packingListStringIds.add(R.string.list_item__cup);
                    packingListStringIds.add(R.string.list_item__waterproof_jacket);
                    packingListStringIds.add(R.string.list_item__flashlight);
                    packingListStringIds.add(R.string.list_item__map);
                    packingListStringIds.add(R.string.list_item__sunglasses);
                    packingListStringIds.add(R.string.list_item__umbrella);
                    packingListStringIds.add(R.string.list_item__handy_backpack);
                    packingListStringIds.add(R.string.list_item__backpack_case);
                    packingListStringIds.add(R.string.list_item__fleece_or_sweater);
                    packingListStringIds.add(R.string.list_item__eatables);
                    packingListStringIds.add(R.string.list_item__travel_guide);
                    packingListStringIds.add(R.string.list_item__gloves);
                    packingListStringIds.add(R.string.list_item__pocket_knife);
                    packingListStringIds.add(R.string.list_item__lip_balm);
                    packingListStringIds.add(R.string.list_item__thermos);
                    packingListStringIds.add(R.string.list_item__insurance);
                    packingListStringIds.add(R.string.list_item__matches_or_lighter);
                    packingListStringIds.add(R.string.list_item__watch);
                    packingListStringIds.add(R.string.list_item__compass);
                    break;
                // Case 702 adds 17 ids, from beach_shoes through waterproof_cell_phone_case.
                // diving_mask, fins and swimming_goggles are also added under 807. 808 adds fins
                // and swimming_goggles again.
                case 702:
                    packingListStringIds.add(R.string.list_item__beach_shoes);
                    packingListStringIds.add(R.string.list_item__sun_hat);
                    packingListStringIds.add(R.string.list_item__blanket);
                    packingListStringIds.add(R.string.list_item__cream_with_filter);
                    packingListStringIds.add(R.string.list_item__tourist_refrigerator);
                    packingListStringIds.add(R.string.list_item__diving_mask);
                    packingListStringIds.add(R.string.list_item__swimming_goggles);
                    packingListStringIds.add(R.string.list_item__sunglasses);
                    packingListStringIds.add(R.string.list_item__handy_backpack);
                    packingListStringIds.add(R.string.list_item__fins);
                    packingListStringIds.add(R.string.list_item__beach_towel);
                    packingListStringIds.add(R.string.list_item__sandals);
                    packingListStringIds.add(R.string.list_item__shorts);
                    packingListStringIds.add(R.string.list_item__bite_agent);
                    packingListStringIds.add(R.string.list_item__anti_mosquito);
                    packingListStringIds.add(R.string.list_item__swimsuit);
                    packingListStringIds.add(R.string.list_item__waterproof_cell_phone_case);
                    break;
                // Case 703 adds 12 ids. beach_towel, cream_with_filter, blanket, swimsuit and
                // beach_shoes also appear in 702, but at different positions.
                case 703:
                    packingListStringIds.add(R.string.list_item__agent_for_burns);
                    packingListStringIds.add(R.string.list_item__beach_umbrella);
                    packingListStringIds.add(R.string.list_item__screen_to_the_beach);
                    packingListStringIds.add(R.string.list_item__beach_towel);
                    packingListStringIds.add(R.string.list_item__cream_with_filter);
                    packingListStringIds.add(R.string.list_item__blanket);
                    packingListStringIds.add(R.string.list_item__swimsuit);
                    packingListStringIds.add(R.string.list_item__flip_flops);
                    packingListStringIds.add(R.string.list_item__after_sunbathing_lotion);
                    packingListStringIds.add(R.string.list_item__holdall);
                    packingListStringIds.add(R.string.list_item__beach_shoes);
                    packingListStringIds.add(R.string.list_item__sunbed);
                    break;
                // Case 704 adds 24 ids. It contains both cap and baseball_cap, and goggles
                // alongside polarized_glasses. These are distinct resource ids, so each stays as
                // its own entry.
                case 704:
                    packingListStringIds.add(R.string.list_item__water_buffets);
                    packingListStringIds.add(R.string.list_item__trekking_boots);
                    packingListStringIds.add(R.string.list_item__camelback);
                    packingListStringIds.add(R.string.list_item__shawl);
                    packingListStringIds.add(R.string.list_item__cap);
                    packingListStringIds.add(R.string.list_item__baseball_cap);
                    packingListStringIds.add(R.string.list_item__nrc_film);
                    packingListStringIds.add(R.string.list_item__goggles);
                    packingListStringIds.add(R.string.list_item__gps);
                    packingListStringIds.add(R.string.list_item__long_sleeve_shirt);
                    packingListStringIds.add(R.string.list_item__cream_with_filter);
                    packingListStringIds.add(R.string.list_item__map);
                    packingListStringIds.add(R.string.list_item__hood);
                    packingListStringIds.add(R.string.list_item__beverages);
                    packingListStringIds.add(R.string.list_item__polarized_glasses);
                    packingListStringIds.add(R.string.list_item__equipment_cover);
                    packingListStringIds.add(R.string.list_item__fleece_or_sweater);
                    packingListStringIds.add(R.string.list_item__gloves);
                    packingListStringIds.add(R.string.list_item__sandals);
                    packingListStringIds.add(R.string.list_item__long_pants);
                    packingListStringIds.add(R.string.list_item__agent_for_burns);
                    packingListStringIds.add(R.string.list_item__supplements);
                    packingListStringIds.add(R.string.list_item__lip_balm);
                    packingListStringIds.add(R.string.list_item__compass);
                    break;
                // Case 705 adds 31 ids, starting with antymalaryki. Several of these also appear
                // in 707: trekking_boots, foam_pad_or_mat, sleeping_bag, bite_agent,
                // anti_mosquito, tongs_pliers and tablets_for_water_treatment.
                case 705:
                    packingListStringIds.add(R.string.list_item__antymalaryki);
                    packingListStringIds.add(R.string.list_item__trekking_boots);
                    packingListStringIds.add(R.string.list_item__wet_wipes);
                    packingListStringIds.add(R.string.list_item__cap);
                    packingListStringIds.add(R.string.list_item__foam_pad_or_mat);
                    packingListStringIds.add(R.string.list_item__vaccination_card);
                    packingListStringIds.add(R.string.list_item__long_sleeve_shirt);
                    packingListStringIds.add(R.string.list_item__undershirt);
                    packingListStringIds.add(R.string.list_item__cream_with_filter);
                    packingListStringIds.add(R.string.list_item__waterproof_jacket);
                    packingListStringIds.add(R.string.list_item__mosquito_net);
                    packingListStringIds.add(R.string.list_item__soap_in_the_gel);
                    packingListStringIds.add(R.string.list_item__sunglasses);
                    packingListStringIds.add(R.string.list_item__mosquito_band);
                    packingListStringIds.add(R.string.list_item__umbrella);
                    packingListStringIds.add(R.string.list_item__trouser_belt);
                    packingListStringIds.add(R.string.list_item__fleece_or_sweater);
                    packingListStringIds.add(R.string.list_item__sandals);
                    packingListStringIds.add(R.string.list_item__sleeping_bag);
                    packingListStringIds.add(R.string.list_item__shorts);
                    packingListStringIds.add(R.string.list_item__long_pants);
                    packingListStringIds.add(R.string.list_item__agent_for_burns);
                    packingListStringIds.add(R.string.list_item__bite_agent);
                    packingListStringIds.add(R.string.list_item__anti_mosquito);
                    packingListStringIds.add(R.string.list_item__tongs_pliers);
                    packingListStringIds.add(R.string.list_item__lip_balm);
                    packingListStringIds.add(R.string.list_item__tablets_for_water_treatment);
                    packingListStringIds.add(R.string.list_item__waterproof_case_for_documents);
                    packingListStringIds.add(R.string.list_item__straps_to_the_mat);
                    packingListStringIds.add(R.string.list_item__pad_for_sleeping_bag);
                    packingListStringIds.add(R.string.list_item__compass);
                    // This break keeps list 705 at 31 entries. Without it, trainers and
                    // comfortable_shoes from case 706 would be appended.
                    break;
                // Case 706 adds two ids, trainers and comfortable_shoes. comfortable_shoes is also
                // added under 504.
                case 706:
                    packingListStringIds.add(R.string.list_item__trainers);
                    packingListStringIds.add(R.string.list_item__comfortable_shoes);
                    break;
                // Case 707 adds 71 ids, the longest list in the switch. It repeats ids from case
                // 1, including keys, cash, credit_card, socks, towel, pajamas, undershirt,
                // mobile_phone and watch. It also shares most of its camping items with 603. Its
                // length makes it the case most likely to shift position-based logic if entries
                // are added or removed.
                case 707:
                    packingListStringIds.add(R.string.list_item__gas_cylinders);
                    packingListStringIds.add(R.string.list_item__trekking_boots);
                    packingListStringIds.add(R.string.list_item__nrc_film);
                    packingListStringIds.add(R.string.list_item__dish_washing_sponge);
                    packingListStringIds.add(R.string.list_item__cash);
                    packingListStringIds.add(R.string.list_item__gps);
                    packingListStringIds.add(R.string.list_item__needle_thread);
                    packingListStringIds.add(R.string.list_item__foam_pad_or_mat);
                    packingListStringIds.add(R.string.list_item__credit_card);
                    packingListStringIds.add(R.string.list_item__wash_clips);
                    packingListStringIds.add(R.string.list_item__keys);
                    packingListStringIds.add(R.string.list_item__blanket);
                    packingListStringIds.add(R.string.list_item__compass);
                    packingListStringIds.add(R.string.list_item__ear_plugs);
                    packingListStringIds.add(R.string.list_item__long_sleeve_shirt);
                    packingListStringIds.add(R.string.list_item__camping_chairs);
                    packingListStringIds.add(R.string.list_item__cup);
                    packingListStringIds.add(R.string.list_item__waterproof_jacket);
                    packingListStringIds.add(R.string.list_item__flashlight);
                    packingListStringIds.add(R.string.list_item__mirror);
                    packingListStringIds.add(R.string.list_item__multitool);
                    packingListStringIds.add(R.string.list_item__tourist_vessels);
                    packingListStringIds.add(R.string.list_item__tent);
                    packingListStringIds.add(R.string.list_item__beverages);
                    packingListStringIds.add(R.string.list_item__knife);
                    packingListStringIds.add(R.string.list_item__sharpener);
                    packingListStringIds.add(R.string.list_item__hoops);
                    packingListStringIds.add(R.string.list_item__torch);
                    packingListStringIds.add(R.string.list_item__toilet_paper);
                    packingListStringIds.add(R.string.list_item__umbrella);
                    packingListStringIds.add(R.string.list_item__pajamas);
                    packingListStringIds.add(R.string.list_item__backpack);
                    packingListStringIds.add(R.string.list_item__dish_soap);
                    packingListStringIds.add(R.string.list_item__undershirt);
                    packingListStringIds.add(R.string.list_item__cushion);
                    packingListStringIds.add(R.string.list_item__water_container);
                    packingListStringIds.add(R.string.list_item__backpack_case);
                    packingListStringIds.add(R.string.list_item__fleece_or_sweater);
                    packingListStringIds.add(R.string.list_item__eatables);
                    packingListStringIds.add(R.string.list_item__camping_shower);
                    packingListStringIds.add(R.string.list_item__towel);
                    packingListStringIds.add(R.string.list_item__sandals);
                    packingListStringIds.add(R.string.list_item__kitchen_towels);
                    packingListStringIds.add(R.string.list_item__pocket_knife);
                    packingListStringIds.add(R.string.list_item__ax);
                    packingListStringIds.add(R.string.list_item__socks);
                    packingListStringIds.add(R.string.list_item__sleeping_bag);
                    packingListStringIds.add(R.string.list_item__shorts);
                    packingListStringIds.add(R.string.list_item__long_pants);
                    packingListStringIds.add(R.string.list_item__bite_agent);
                    packingListStringIds.add(R.string.list_item__anti_mosquito);
                    packingListStringIds.add(R.string.list_item__camping_table);
                    packingListStringIds.add(R.string.list_item__candles);
                    packingListStringIds.add(R.string.list_item__tongs_pliers);
                    packingListStringIds.add(R.string.list_item__twine);
                    packingListStringIds.add(R.string.list_item__spade);
                    packingListStringIds.add(R.string.list_item__pins_to_the_tent);
                    packingListStringIds.add(R.string.list_item__cutlery);
                    packingListStringIds.add(R.string.list_item__tablets_for_water_treatment);
                    packingListStringIds.add(R.string.list_item__mobile_phone);
                    packingListStringIds.add(R.string.list_item__thermos);
                    packingListStringIds.add(R.string.list_item__food_thermos);
                    packingListStringIds.add(R.string.list_item__holdall);
                    packingListStringIds.add(R.string.list_item__straps_to_the_mat);
                    packingListStringIds.add(R.string.list_item__straps_to_the_tent);
                    packingListStringIds.add(R.string.list_item__insurance);
                    packingListStringIds.add(R.string.list_item__dish_holder);
                    packingListStringIds.add(R.string.list_item__garbage_bags);
                    packingListStringIds.add(R.string.list_item__matches_or_lighter);
                    packingListStringIds.add(R.string.list_item__watch);
                    packingListStringIds.add(R.string.list_item__repair_kit_for_tent);
                    // This break ends list 707 at 71 entries. Without it, the 52 ids of case 801
                    // would follow, and the list would grow to 123.
                    break;
                // Case 801 adds 52 ids. It contains both trekking_boots and bike_shoes, and
                // set_of_keys, which is a different resource id from the keys added under 1 and
                // 707.
                case 801:
                    packingListStringIds.add(R.string.list_item__bike_trunk);
                    packingListStringIds.add(R.string.list_item__bike_carrier);
                    packingListStringIds.add(R.string.list_item__batteries);
                    packingListStringIds.add(R.string.list_item__bidon);
                    packingListStringIds.add(R.string.list_item__thermoactive_underwear);
                    packingListStringIds.add(R.string.list_item__fenders);
                    packingListStringIds.add(R.string.list_item__trekking_boots);
                    packingListStringIds.add(R.string.list_item__bike_shoes);
                    packingListStringIds.add(R.string.list_item__camelback);
                    packingListStringIds.add(R.string.list_item__wet_wipes);
                    packingListStringIds.add(R.string.list_item__tube);
                    packingListStringIds.add(R.string.list_item__bike_goggles);
                    packingListStringIds.add(R.string.list_item__vest);
                    packingListStringIds.add(R.string.list_item__bike_helmet);
                    packingListStringIds.add(R.string.list_item__key_for_fastening);
                    packingListStringIds.add(R.string.list_item__undershirt);
                    packingListStringIds.add(R.string.list_item__cream_with_filter);
                    packingListStringIds.add(R.string.list_item__waterproof_jacket);
                    packingListStringIds.add(R.string.list_item__bike_light);
                    packingListStringIds.add(R.string.list_item__counter);
                    packingListStringIds.add(R.string.list_item__links_to_luggage);
                    packingListStringIds.add(R.string.list_item__rearview_mirror);
                    packingListStringIds.add(R.string.list_item__map);
                    packingListStringIds.add(R.string.list_item__map_case);
                    packingListStringIds.add(R.string.list_item__beverages);
                    packingListStringIds.add(R.string.list_item__pocket_knife);
                    packingListStringIds.add(R.string.list_item__sunglasses);
                    packingListStringIds.add(R.string.list_item__toilet_paper);
                    packingListStringIds.add(R.string.list_item__fleece_or_sweater);
                    packingListStringIds.add(R.string.list_item__bike_pump);
                    packingListStringIds.add(R.string.list_item__eatables);
                    packingListStringIds.add(R.string.list_item__travel_guide);
                    packingListStringIds.add(R.string.list_item__bike_gloves);
                    packingListStringIds.add(R.string.list_item__the_pouch_under_the_frame);
                    packingListStringIds.add(R.string.list_item__front_pouch);
                    packingListStringIds.add(R.string.list_item__rear_pouches);
                    packingListStringIds.add(R.string.list_item__sandals);
                    packingListStringIds.add(R.string.list_item__thermoactive_socks);
                    packingListStringIds.add(R.string.list_item__grease);
                    packingListStringIds.add(R.string.list_item__bike_shorts);
                    packingListStringIds.add(R.string.list_item__waterproof_pants);
                    packingListStringIds.add(R.string.list_item__agent_for_burns);
                    packingListStringIds.add(R.string.list_item__cloth);
                    packingListStringIds.add(R.string.list_item__lip_balm);
                    packingListStringIds.add(R.string.list_item__steering_wheel_bag);
                    packingListStringIds.add(R.string.list_item__wd_40);
                    packingListStringIds.add(R.string.list_item__windstopper);
                    packingListStringIds.add(R.string.list_item__waterproof_bags);
                    packingListStringIds.add(R.string.list_item__spare_parts);
                    packingListStringIds.add(R.string.list_item__bike_clasp);
                    packingListStringIds.add(R.string.list_item__patch_kit);
                    packingListStringIds.add(R.string.list_item__set_of_keys);
                    break;
                // Case 802 adds 27 ids, from specialized_accessories through nose_clip. It adds
                // both waterproof_pouches and waterproof_bags, each as its own entry.
                case 802:
                    packingListStringIds.add(R.string.list_item__specialized_accessories);
                    packingListStringIds.add(R.string.list_item__trekking_boots);
                    packingListStringIds.add(R.string.list_item__beach_shoes);
                    packingListStringIds.add(R.string.list_item__sun_hat);
                    packingListStringIds.add(R.string.list_item__scoop);
                    packingListStringIds.add(R.string.list_item__special_sponge);
                    packingListStringIds.add(R.string.list_item__gps);
                    packingListStringIds.add(R.string.list_item__life_jackets);
                    packingListStringIds.add(R.string.list_item__cream_with_filter);
                    packingListStringIds.add(R.string.list_item__waterproof_jacket);
                    packingListStringIds.add(R.string.list_item__map);
                    packingListStringIds.add(R.string.list_item__beverages);
                    packingListStringIds.add(R.string.list_item__sunglasses);
                    packingListStringIds.add(R.string.list_item__fleece_or_sweater);
                    packingListStringIds.add(R.string.list_item__eatables);
                    packingListStringIds.add(R.string.list_item__gloves);
                    packingListStringIds.add(R.string.list_item__sandals);
                    packingListStringIds.add(R.string.list_item__shorts);
                    packingListStringIds.add(R.string.list_item__quick_drying_pants);
                    packingListStringIds.add(R.string.list_item__agent_for_burns);
                    packingListStringIds.add(R.string.list_item__bite_agent);
                    packingListStringIds.add(R.string.list_item__anti_mosquito);
                    packingListStringIds.add(R.string.list_item__swimsuit);
                    packingListStringIds.add(R.string.list_item__waterproof_pouches);
                    packingListStringIds.add(R.string.list_item__paddle);
                    packingListStringIds.add(R.string.list_item__waterproof_bags);
                    packingListStringIds.add(R.string.list_item__nose_clip);
                    break;
                // Case 803 adds 35 ids. ax is also added under 707, and food_thermos under 707 and
                // 805. sailing_book and sailing_map are distinct from the map id used by other
                // labels.
                case 803:
                    packingListStringIds.add(R.string.list_item__power_adapter);
                    packingListStringIds.add(R.string.list_item__batteries);
                    packingListStringIds.add(R.string.list_item__trekking_boots);
                    packingListStringIds.add(R.string.list_item__cap);
                    packingListStringIds.add(R.string.list_item__sun_hat);
                    packingListStringIds.add(R.string.list_item__sleeveless_shirt);
                    packingListStringIds.add(R.string.list_item__cream_with_filter);
                    packingListStringIds.add(R.string.list_item__sailing_book);
                    packingListStringIds.add(R.string.list_item__windproof_jacket);
                    packingListStringIds.add(R.string.list_item__flashlight);
                    packingListStringIds.add(R.string.list_item__sailing_map);
                    packingListStringIds.add(R.string.list_item__beverages);
                    packingListStringIds.add(R.string.list_item__knife);
                    packingListStringIds.add(R.string.list_item__sunglasses);
                    packingListStringIds.add(R.string.list_item__toilet_paper);
                    packingListStringIds.add(R.string.list_item__backpack);
                    packingListStringIds.add(R.string.list_item__dish_soap);
                    packingListStringIds.add(R.string.list_item__backpack_case);
                    packingListStringIds.add(R.string.list_item__fleece_or_sweater);
                    packingListStringIds.add(R.string.list_item__eatables);
                    packingListStringIds.add(R.string.list_item__sandals);
                    packingListStringIds.add(R.string.list_item__ax);
                    packingListStringIds.add(R.string.list_item__case_of_the_bosnian);
                    packingListStringIds.add(R.string.list_item__agent_for_burns);
                    packingListStringIds.add(R.string.list_item__bite_agent);
                    packingListStringIds.add(R.string.list_item__anti_mosquito);
                    packingListStringIds.add(R.string.list_item__swimsuit);
                    packingListStringIds.add(R.string.list_item__oilskin);
                    packingListStringIds.add(R.string.list_item__thermos);
                    packingListStringIds.add(R.string.list_item__food_thermos);
                    packingListStringIds.add(R.string.list_item__holdall);
                    packingListStringIds.add(R.string.list_item__insurance);
                    packingListStringIds.add(R.string.list_item__garbage_bags);
                    packingListStringIds.add(R.string.list_item__waterproof_bags);
                    packingListStringIds.add(R.string.list_item__matches_or_lighter);
                    break;
                // Case 804 adds seven ids. phone_charger and perfume repeat ids from case 1,
                // lipstick repeats one from 101, and mouth_freshener repeats one from 201 and 202.
                case 804:
                    packingListStringIds.add(R.string.list_item__elegant_clothing);
                    packingListStringIds.add(R.string.list_item__city_guide);
                    packingListStringIds.add(R.string.list_item__flowers);
                    packingListStringIds.add(R.string.list_item__phone_charger);
                    packingListStringIds.add(R.string.list_item__mouth_freshener);
                    packingListStringIds.add(R.string.list_item__perfume);
                    packingListStringIds.add(R.string.list_item__lipstick);
                    break;
                // Case 805 adds 50 ids. It contains both gloves and ski_gloves, and both
                // long_pants and ski_pants. Because these are separate resource ids, none of them
                // replaces another in the list.
                case 805:
                    packingListStringIds.add(R.string.list_item__camera);
                    packingListStringIds.add(R.string.list_item__tickets);
                    packingListStringIds.add(R.string.list_item__ski_boots);
                    packingListStringIds.add(R.string.list_item__winter_boots);
                    packingListStringIds.add(R.string.list_item__wet_wipes);
                    packingListStringIds.add(R.string.list_item__cap);
                    packingListStringIds.add(R.string.list_item__foil_for_food);
                    packingListStringIds.add(R.string.list_item__ski_goggles);
                    packingListStringIds.add(R.string.list_item__cash);
                    packingListStringIds.add(R.string.list_item__thermoactive_pants);
                    packingListStringIds.add(R.string.list_item__ski_pass);
                    packingListStringIds.add(R.string.list_item__credit_card);
                    packingListStringIds.add(R.string.list_item__skiing_helmet);
                    packingListStringIds.add(R.string.list_item__ski_sticks);
                    packingListStringIds.add(R.string.list_item__copy_of_documents);
                    packingListStringIds.add(R.string.list_item__thermoactive_sleeve_with_long_sleeves);
                    packingListStringIds.add(R.string.list_item__cup);
                    packingListStringIds.add(R.string.list_item__skiing_jacket);
                    packingListStringIds.add(R.string.list_item__camera_charger);
                    packingListStringIds.add(R.string.list_item__phone_charger);
                    packingListStringIds.add(R.string.list_item__flashlight);
                    packingListStringIds.add(R.string.list_item__map);
                    packingListStringIds.add(R.string.list_item__ski_mask);
                    packingListStringIds.add(R.string.list_item__ski_or_snowboard);
                    packingListStringIds.add(R.string.list_item__sunglasses);
                    packingListStringIds.add(R.string.list_item__trouser_belt);
                    packingListStringIds.add(R.string.list_item__pajamas);
                    packingListStringIds.add(R.string.list_item__backpack);
                    packingListStringIds.add(R.string.list_item__handy_backpack);
                    packingListStringIds.add(R.string.list_item__goggle_cover);
                    packingListStringIds.add(R.string.list_item__backpack_case);
                    packingListStringIds.add(R.string.list_item__fleece_or_sweater);
                    packingListStringIds.add(R.string.list_item__eatables);
                    packingListStringIds.add(R.string.list_item__travel_guide);
                    packingListStringIds.add(R.string.list_item__towel);
                    packingListStringIds.add(R.string.list_item__ski_gloves);
                    packingListStringIds.add(R.string.list_item__gloves);
                    packingListStringIds.add(R.string.list_item__kitchen_towels);
                    packingListStringIds.add(R.string.list_item__pocket_knife);
                    packingListStringIds.add(R.string.list_item__thick_socks);
                    packingListStringIds.add(R.string.list_item__long_pants);
                    packingListStringIds.add(R.string.list_item__ski_pants);
                    packingListStringIds.add(R.string.list_item__scarf);
                    packingListStringIds.add(R.string.list_item__lip_balm);
                    packingListStringIds.add(R.string.list_item__mobile_phone);
                    packingListStringIds.add(R.string.list_item__thermos);
                    packingListStringIds.add(R.string.list_item__food_thermos);
                    packingListStringIds.add(R.string.list_item__insurance);
                    packingListStringIds.add(R.string.list_item__matches_or_lighter);
                    packingListStringIds.add(R.string.list_item__watch);
                    // This break keeps list 805 at 50 entries. Without it, the 15 ids of case 806
                    // would be appended.
                    break;
                // Case 806 adds 15 ids. All of them except handy_backpack appear under no other
                // label in this switch.
                case 806:
                    packingListStringIds.add(R.string.list_item__rope);
                    packingListStringIds.add(R.string.list_item__climbing_shoes);
                    packingListStringIds.add(R.string.list_item__climbing_equipment);
                    packingListStringIds.add(R.string.list_item__climbing_helmet);
                    packingListStringIds.add(R.string.list_item__handy_backpack);
                    packingListStringIds.add(R.string.list_item__climbing_harnesses);
                    packingListStringIds.add(R.string.list_item__climbing_hand_protection);
                    packingListStringIds.add(R.string.list_item__locking_carabiners);
                    packingListStringIds.add(R.string.list_item__quickdraws);
                    packingListStringIds.add(R.string.list_item__chalk_and_chalk_bag);
                    packingListStringIds.add(R.string.list_item__climbing_rope_bag);
                    packingListStringIds.add(R.string.list_item__pulleys);
                    packingListStringIds.add(R.string.list_item__quick_dry_towel);
                    packingListStringIds.add(R.string.list_item__energy_food_gels_chews);
                    packingListStringIds.add(R.string.list_item__hand_and_foot_warmers);
                    break;
                // Case 807 adds eight ids. Every id added under 808 is also in this list, but 808
                // orders them differently.
                case 807:
                    packingListStringIds.add(R.string.list_item__swimsuit);
                    packingListStringIds.add(R.string.list_item__diving_suit);
                    packingListStringIds.add(R.string.list_item__fins);
                    packingListStringIds.add(R.string.list_item__diving_mask);
                    packingListStringIds.add(R.string.list_item__waterproof_camera);
                    packingListStringIds.add(R.string.list_item__underwater_case_for_camera);
                    packingListStringIds.add(R.string.list_item__nose_clip);
                    packingListStringIds.add(R.string.list_item__swimming_goggles);
                    break;
                // Case 808 adds four ids: swimsuit, swimming_goggles, fins and nose_clip. This is
                // a subset of 807 and a separate ArrayList.
                case 808:
                    packingListStringIds.add(R.string.list_item__swimsuit);
                    packingListStringIds.add(R.string.list_item__swimming_goggles);
                    packingListStringIds.add(R.string.list_item__fins);
                    packingListStringIds.add(R.string.list_item__nose_clip);
                    break;
                // Case 809 adds three ids. elegant_clothing is shared with 804, and elegant_shoes
                // with 503.
                case 809:
                    packingListStringIds.add(R.string.list_item__hair_gel);
                    packingListStringIds.add(R.string.list_item__elegant_clothing);
                    packingListStringIds.add(R.string.list_item__elegant_shoes);
                    break;
                // Case 810 adds seven ids. camera_lenses and camera_tripod appear only here, and
                // the other five are also in 504.
                case 810:
                    packingListStringIds.add(R.string.list_item__camera);
                    packingListStringIds.add(R.string.list_item__camera_batteries);
                    packingListStringIds.add(R.string.list_item__camera_charger);
                    packingListStringIds.add(R.string.list_item__camera_bag);
                    packingListStringIds.add(R.string.list_item__camera_lenses);
                    packingListStringIds.add(R.string.list_item__camera_tripod);
                    packingListStringIds.add(R.string.list_item__memory_cards);
                    break;
                // Case 811 adds five ids. handy_backpack is the only one also found under other
                // labels (701, 702, 805 and 806).
                case 811:
                    packingListStringIds.add(R.string.list_item__running_shirt);
                    packingListStringIds.add(R.string.list_item__running_shorts);
                    packingListStringIds.add(R.string.list_item__running_socks);
                    packingListStringIds.add(R.string.list_item__running_shoes);
                    packingListStringIds.add(R.string.list_item__handy_backpack);
                    // Case 811 is the last label and has no break, so control leaves the switch
                    // after its adds. A label added below it needs a break after 811's adds, or
                    // 811 would fall through into it.
                    break;
            }

            // This put runs after the switch for every id, matched or not. That is why an
            // unmatched id still gets a key with an empty list instead of being missing, so
            // get(id) returns an empty list for it rather than null.
            packingLists.put(categoryId, packingListStringIds);
        }

        // The map is built fresh on each call and the method keeps no reference to it. Each call
        // therefore costs a full rebuild of all lists, and changes a caller makes to one result
        // are not seen by later calls.
        return packingLists;
    }
}
