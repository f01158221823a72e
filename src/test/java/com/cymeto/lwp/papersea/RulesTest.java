/*
 * Checks the rules for the food list, fish chasing and darting, sky blending and phases, cloud
 * colours and falling food by calling those parts of one started wallpaper directly. The food
 * helper adds through makananManager and returns the newest item, which sits at the cursor.
 */
package com.cymeto.lwp.papersea;

import static com.cymeto.lwp.papersea.RunningWallpaper.assertColor;
import static org.junit.Assert.*;

import org.andengine.util.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the wallpaper rests on, called on the parts of a started one while no tick runs. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private final LiveWallpaperService s = new RunningWallpaper().service;

	private Makanan food(float x, float y) {
		s.makananManager.addMakanan(x, y);
		return s.makananManager.listMakanan[s.makananManager.cursor];
	}

	/**
	 * Seventeen foods into 15 slots: the first two are dropped, the cursor ends at 14, and slot i
	 * holds added[i + 2].
	 */
	@Test
	public void makananManagerShiftsWhenFullAndClosesGapsOnClear() {
		MakananManager m = s.makananManager;
		Makanan[] added = new Makanan[17];
		for (int i = 0; i < 17; i++) {
			added[i] = food(i, 500);
			s.scene.attachChild(added[i].gambar);
		}
		assertEquals(14, m.cursor);
		for (int i = 0; i < 15; i++) assertSame(added[i + 2], m.listMakanan[i]);
		assertNull(added[1].gambar.getParent());

		// Clearing slot 5 removes added[7], detaches it, shifts the later items left by one,
		// empties slot 14 and lowers the cursor to 13.
		m.clearMakanan(5);
		assertEquals(13, m.cursor);
		assertNull(added[7].gambar.getParent());
		assertSame(added[6], m.listMakanan[4]);
		assertSame(added[8], m.listMakanan[5]);
		assertSame(added[16], m.listMakanan[13]);
		assertNull(m.listMakanan[14]);
	}

	@Test
	public void fishChasesWithinRadiusAndArrivesWithinFortyPercent() {
		Ikan fish = s.ikan[0];
		fish.gambar.setX(100);
		fish.gambar.setY(500);
		// The food at this offset makes both distance terms zero.
		float ox = 100 + 0.3f * 66 + 7.5f;
		float oy = 500 + 0.3f * 66 + 7.5f;
		assertFalse(fish.cekKejar(food(ox + 170, oy)));
		assertFalse(fish.onKejar);
		assertFalse(fish.cekKejar(food(ox + 150, oy)));
		assertTrue(fish.onKejar);
		assertFalse(fish.cekKejar(food(ox + 31, oy)));
		assertTrue(fish.cekKejar(food(ox + 28, oy)));

		fish.batalKejar();
		assertFalse(fish.onKejar);
		assertSame(fish.stepXlistNormal, fish.stepXlist);
	}

	@Test
	public void fishLocksXWhenItsLeadingEdgeReachesTheFood() {
		Ikan fish = s.ikan[0];
		fish.gambar.setX(100);
		fish.gambar.setY(500);
		fish.setKejar();
		fish.cekKejar(food(180, 600));
		// Food at 180 leaves x free; at 140 the fish faces right and locks x.
		assertFalse(fish.lockX);
		fish.jarakMakananTerdekat = Float.MAX_VALUE;
		fish.cekKejar(food(140, 600));
		assertTrue(fish.arahKanan && fish.lockX);
		fish.tick();
		// After one tick with x locked, x stays at 100 while y moves.
		assertEquals(100, fish.gambar.getX(), 0f);
		assertNotEquals(500, fish.gambar.getY(), 0f);
	}

	/**
	 * With the touch list set up for 2 loops, the dart is still running after 24 ticks and ends on
	 * the 25th, with the normal step list back.
	 */
	@Test
	public void touchAnimationPlaysItsLoopsThenHandsBackToNormal() {
		Ikan fish = s.ikan[0];
		fish.updateListTouch(fish.pngListNormalKiri, fish.pngListNormalKanan, 2);
		fish.gambar.setX(100);
		fish.gambar.setY(500);
		assertTrue(fish.touch(120, 530));
		for (int i = 0; i < 24; i++) fish.tick();
		assertTrue(fish.onTouch);
		assertSame(fish.stepXlistTouch, fish.stepXlist);
		fish.tick();
		assertFalse(fish.onTouch);
		assertSame(fish.stepXlistNormal, fish.stepXlist);
	}

	@Test
	public void skyBlendsTowardTheNextHourAndHour23TowardHour0() {
		Langit l = s.langit;
		// At 6:29 the sky is expected at the exact midpoint of the hour 6 and hour 7 colours.
		l.setState(6, 29);
		Color a = Warna.langit[6], b = Warna.langit[7];
		assertColor(new Color((a.getRed() + b.getRed()) / 2, (a.getGreen() + b.getGreen()) / 2,
				(a.getBlue() + b.getBlue()) / 2), l.langit.getColor());

		Color midnight = Warna.langit[0];
		// Hour 0 gets a distinct colour so that 23:59 can match only by blending toward it; the
		// finally restores the shared static array for other tests.
		Warna.langit[0] = new Color(0.1f, 0.2f, 0.3f);
		try {
			l.setState(23, 59);
			assertColor(Warna.langit[0], l.langit.getColor());
		} finally {
			Warna.langit[0] = midnight;
		}
	}

	/**
	 * Moving from hour 10 to 11 must not reapply the phase, so the hidden cloud stays hidden; hour
	 * 16 enters phase 2 and shows it again.
	 */
	@Test
	public void phaseIsAppliedOnlyWhenThePhaseChanges() {
		Langit l = s.langit;
		l.setState(10, 0);
		l.awan[0].gambar.setVisible(false);
		l.setState(11, 0);
		assertFalse(l.awan[0].gambar.isVisible());
		l.setState(16, 0);
		assertEquals(2, l.stateSekarang);
		assertTrue(l.awan[0].gambar.isVisible());
	}

	@Test
	public void cloudColourCyclesAndWrapsToTheFirst() {
		Awan cloud = s.langit.awan[0];
		cloud.gambar.setX(100);
		cloud.gambar.setY(100);
		for (int i = 1; i <= Warna.awan.length; i++) {
			assertTrue(cloud.touch(200, 150));
			// Tap i gives colour i modulo the palette size, so the last tap wraps around to
			// Warna.awan[0].
			assertColor(Warna.awan[i % Warna.awan.length], cloud.gambar.getColor());
		}
	}

	@Test
	public void foodStopsAtItsBottomBound() {
		Makanan m = food(100, 0);
		// Starting 6 units above batasBawah, the food must still be falling after two ticks, stop
		// on the third at or past the bound, and stay put after that.
		m.gambar.setY(m.batasBawah - 6);
		m.tick();
		m.tick();
		assertFalse(m.stop);
		m.tick();
		assertTrue(m.stop);
		float y = m.gambar.getY();
		m.tick();
		assertEquals(y, m.gambar.getY(), 0f);
		assertTrue(y >= m.batasBawah);
	}
}
