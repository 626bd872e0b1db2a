/*
 * Drives the mod end to end through Launcher.run. Each test feeds text commands (use, hit with a
 * type and a health, tooltip with optional shift and advanced) and checks the printed transcript.
 * play captures System.out for one run, and count tallies matches in that transcript. Each run
 * builds a fresh player, stack and game class loader, so progress from one play call doesn't carry
 * into the next. KILL_ALL is prepended where a test needs the scythe already powered.
 */
package quanolia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;

import org.junit.jupiter.api.Test;

import launcher.Launcher;

class ScytheTest {
    /**
     * Each name, with its optional trailing space, becomes one hit line with 1 health, so "blaze
     * bogged" gives "hit blaze 1\nhit bogged 1\n". With 1 + 19 damage per hit, each of those foes
     * dies at once.
     */
    static final String KILL_ALL = ("blaze bogged breeze cave_spider creaking creeper drowned elder_guardian ender_dragon "
        + "endermite evoker ghast guardian hoglin husk magma_cube phantom piglin_brute pillager ravager shulker silverfish "
        + "skeleton slime spider stray vex vindicator warden witch wither wither_skeleton zoglin zombie zombie_villager")
        .replaceAll("(\\S+) ?", "hit $1 1\n");

    // Plays the commands as a user does and returns what was printed.
    static String play(String commands) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // The previous stream is restored in finally, so a run that throws doesn't leave later
        // tests printing into this buffer.
        System.setOut(new PrintStream(seen));
        try {
            Launcher.run(new ByteArrayInputStream(commands.getBytes()));
        } finally {
            System.setOut(out);
        }
        return seen.toString();
    }

    static int count(String text, String part) {
        // part is used as a regex. The -1 limit keeps trailing empty pieces, so a match at the
        // very end still counts: "x a x" split on "x" gives 3 pieces, which is 2 matches.
        return text.split(part, -1).length - 1;
    }

    @Test
    void loadRegistersTheScytheAndHandsOutItsDefaultStack() throws Exception {
        // With an empty command stream, only the loading output appears: the creative tab entry
        // and the default stack in the main hand.
        assertEquals("creative tab minecraft:combat: [siphoning-dragonheart-scythe-4dsfnrtx:quanolia]\n"
            + "main hand: siphoning-dragonheart-scythe-4dsfnrtx:quanolia {Initialized=true, FullyPowered=false} "
            + "(max stack 1, attack damage 19.0, attack speed -2.8)\n", play(""));
    }

    @Test
    void useGrantsStrengthAndSpeed() throws Exception {
        assertTrue(play("use").endsWith("strength for 200 ticks, amplifier 1\n"
            + "minecraft:player gets effect minecraft:speed for 200 ticks, amplifier 0\nuse: SUCCESS\n"));
    }

    @Test
    void unpoweredHitsRefreshEffectsAndNeverHeal() throws Exception {
        // Each hit spawns a new 1000-health zombie, and 1 + 19 damage brings it to 980.0, so it
        // survives every time. There should be two 200-tick effect lines per hit.
        String seen = play("hit zombie 1000\n".repeat(40));
        assertEquals(40, count(seen, "health 1000.0 -> 980.0"));
        assertEquals(80, count(seen, "200 ticks"));
        assertEquals(0, count(seen, "heals"));
    }

    @Test
    void killsRecordEachListedTypeOnce() throws Exception {
        String seen = play("hit zombie 5\nhit zombie 1\nhit cow 1\nhit skeleton 100\ntooltip");
        // A 5-health zombie ends at -15.0 after 20 damage. The particles sit at y 64.90, which is
        // 64 plus half of the 1.8 height.
        assertTrue(seen.contains("-15.0\nparticles class_2398.field_11209 x5 at (1.00, 64.90, 0.00)"));
        // Both zombie kills count as one, cow isn't listed, and the 100-health skeleton survives
        // at 80, which leaves 1 of 35.
        assertTrue(seen.contains("Progress: 1/35"));
    }

    @Test
    void theLastListedKillPowersTheScytheOnce() throws Exception {
        String seen = play(KILL_ALL + "hit zombie 1\ntooltip shift");
        assertEquals(1, count(seen, "All mob variants conquered!"));
        // The announcement must come after the last listed kill, and the extra zombie kill must
        // not repeat it.
        assertTrue(seen.indexOf("conquered!") > seen.indexOf("zombie_villager"));
        assertTrue(seen.contains("(glint)\n  Fully Powered [dark_red, bold]\n"));
        assertTrue(seen.endsWith("[gold]\n  Life-steal: 15% chance a hit heals a heart [red]\n  All hostile mob types conquered [dark_purple]\n"
            + "  Hits on surviving foes may heal a heart [gold]\n"));
    }

    @Test
    void poweredHitsSometimesHealButKillsNever() throws Exception {
        // If the chance is the tooltip's 15%, getting zero heals in 200 surviving hits has a
        // probability of 0.85^200, about 8e-15, so this bound is practically never hit by chance.
        int heals = count(play(KILL_ALL + "hit zombie 1000\n".repeat(200)), "player heals 2.0");
        assertTrue(heals > 0 && heals < 200);
        // Foes with 1 health die on each hit, and no heal may follow a kill.
        assertEquals(0, count(play(KILL_ALL + "hit zombie 1\n".repeat(100)), "heals"));
    }

    @Test
    void tooltipShiftAndAdvancedLines() throws Exception {
        String plain = play("tooltip");
        assertTrue(plain.contains("Scythe\n  A cursed scythe hungry for hostile mobs [red]\n"));
        assertTrue(plain.endsWith("type [gray]\n  Progress: 0/35 [yellow]\n  Then: 15% chance a hit heals a heart [dark_gray]\n"));
        // Shift adds exactly one line after the plain tooltip.
        assertEquals(plain + "  Each mob type counts once [aqua]\n", play("tooltip shift"));
        assertTrue(play("tooltip advanced").endsWith("heart [dark_gray]\n  Debug: 0 variants killed [dark_gray]\n  Powered: false [dark_gray]\n"));
    }
}
