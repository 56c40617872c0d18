/*
 * Checks what starting the mod registers, using the listing that Game's registered method returns.
 * The listing covers both blocks with their names, their items, the block entity types, the screen
 * handler types each with a screen, the excavator effect type and the Vein Tools item group.
 */
package com.aldatra;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startingTheModRegistersItsContentBindsItsScreensAndListsItsGroup() throws Exception {
        // registered is static, so it is invoked with a null target, and its result is cast to
        // String.
        String registered = (String) Script.game().getMethod("registered").invoke(null);

        assertTrue(registered.contains("blocks: aldatra:essence_collector \"Essence Collector\""), registered);
        assertTrue(registered.contains("blocks: aldatra:xp_anvil \"The Repairer\""), registered);
        assertTrue(registered.contains("items: aldatra:essence_collector\nitems: aldatra:xp_anvil\n"), registered);
        // The collector's block entity type is listed for its inactive state only.
        assertTrue(registered.contains("block entity types: aldatra:essence_collector for [aldatra:essence_collector[active=false]]"), registered);
        assertTrue(registered.contains("block entity types: aldatra:xp_anvil for [aldatra:xp_anvil]"), registered);
        assertTrue(registered.contains("screen handler types: aldatra:essence_screen_handler with a screen"), registered);
        assertTrue(registered.contains("screen handler types: aldatra:xp_anvil with a screen"), registered);
        assertTrue(registered.contains("enchantment effect types: aldatra:excavator_effect"), registered);
        assertTrue(registered.contains("item groups: aldatra:aldatra_group \"Vein Tools\" icon 1 aldatra:essence_collector"
                + " entries [aldatra:essence_collector, aldatra:xp_anvil]"), registered);
    }
}
