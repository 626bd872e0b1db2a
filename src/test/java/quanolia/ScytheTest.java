package quanolia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import launcher.Launcher;

class ScytheTest {
    static final String KILL_ALL = ("blaze bogged breeze cave_spider creaking creeper drowned elder_guardian ender_dragon "
        + "endermite evoker ghast guardian hoglin husk magma_cube phantom piglin_brute pillager ravager shulker silverfish "
        + "skeleton slime spider stray vex vindicator warden witch wither wither_skeleton zoglin zombie zombie_villager")
        .replaceAll("(\\S+) ?", "hit $1 1\n");

    // Plays the commands through the launcher, as a user does, and returns what it printed.
    static String play(String commands) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen));
        try {
            Launcher.run(new ByteArrayInputStream(commands.getBytes()));
        } finally {
            System.setOut(out);
        }
        return seen.toString();
    }

    static int count(String text, String part) {
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    @Test
    void loadRegistersTheScytheAndHandsOutItsDefaultStack() throws Exception {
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
        String seen = play("hit zombie 1000\n".repeat(40));
        assertEquals(40, count(seen, "health 1000.0 -> 980.0"));
        assertEquals(80, count(seen, "200 ticks"));
        assertEquals(0, count(seen, "heals"));
    }

    @Test
    void killsRecordEachListedTypeOnce() throws Exception {
        String seen = play("hit zombie 5\nhit zombie 1\nhit cow 1\nhit skeleton 100\ntooltip");
        assertTrue(seen.contains("-15.0\nparticles class_2398.field_11209 x5 at (1.00, 64.90, 0.00)"));
        assertTrue(seen.contains("Progress: 1/35"));
    }

    @Test
    void theLastListedKillPowersTheScytheOnce() throws Exception {
        int last = KILL_ALL.lastIndexOf("hit ");
        String seen = play(KILL_ALL.substring(0, last) + "tooltip\n" + KILL_ALL.substring(last) + "hit zombie 1\ntooltip shift");
        assertTrue(seen.contains("Progress: 34/35"));
        assertEquals(1, count(seen, "All mob variants conquered!"));
        assertTrue(seen.indexOf("conquered!") > seen.indexOf("zombie_villager"));
        assertTrue(seen.contains("(glint)\n  Fully Powered [dark_red, bold]"));
        assertTrue(seen.endsWith("conquered [dark_purple]\n  Hits on foes that survive may heal one heart [gold]\n"));
    }

    @Test
    void poweredHitsSometimesHealButKillsNever() throws Exception {
        int heals = count(play(KILL_ALL + "hit zombie 1000\n".repeat(200)), "player heals 2.0");
        assertTrue(heals > 0 && heals < 200);
        assertEquals(0, count(play(KILL_ALL + "hit zombie 1\n".repeat(100)), "heals"));
    }

    @Test
    void tooltipShiftAndAdvancedLines() throws Exception {
        String plain = play("tooltip");
        assertTrue(plain.endsWith("Scythe\n  A cursed scythe that hungers for every hostile mob [red]\n"
            + "  Strength II and Speed I for 10 seconds on use or hit [gold]\n  Slay every hostile mob type to awaken it [gray]\n"
            + "  Progress: 0/35 [yellow]\n  Awakened: 15% chance a hit heals one heart [dark_gray]\n"));
        assertEquals(plain + "  Each mob type counts once, slain with the scythe in the main hand [aqua]\n", play("tooltip shift"));
        assertTrue(play("tooltip advanced").endsWith("heart [dark_gray]\n  Debug: 0 variants killed [dark_gray]\n  Powered: false [dark_gray]\n"));
    }

    @Test
    void unreadableLinesAreReportedAndPlayGoesOn() throws Exception {
        assertTrue(play("jump\nhit zombie x\nhit\nuse").contains("unknown command: jump\ncan't read: hit zombie x\ncan't read: hit\nminecraft:player"));
    }
}
