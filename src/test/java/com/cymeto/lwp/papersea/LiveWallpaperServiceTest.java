/*
 * Drives a started wallpaper through its engine and checks the scene entities it leaves behind.
 * Each test gets its wallpaper from RunningWallpaper on a 480x800 portrait surface, so tap and
 * touch coordinates equal scene positions until the surface changes. Settings are committed to the
 * shared preferences file and checked straight after the commit, with no looper time in between,
 * so the tests expect the service to apply a change as it is saved. Animation is checked by idling
 * the main looper for some milliseconds and comparing positions, rotations or colours recorded
 * beforehand.
 */
package com.cymeto.lwp.papersea;

import static com.cymeto.lwp.papersea.RunningWallpaper.assertColor;
import static com.cymeto.lwp.papersea.RunningWallpaper.settings;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.util.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
	/**
	 * The expected child order, back to front: sky, each star, sun, each cloud, back wave, hills,
	 * land, tree, front wave, the water layers, ground, the fixed plants and stones, then each
	 * fish.
	 */
	@Test
	public void startBuildsTheSceneAppliesSettingsAndRuns() {
		RunningWallpaper w = new RunningWallpaper();
		LiveWallpaperService s = w.service;
		List<Entity> order = new ArrayList<>();
		order.add(s.langit.langit);
		for (Bintang b : s.langit.bintang) order.add(b.gambar);
		order.add(s.langit.matahari);
		for (Awan a : s.langit.awan) order.add(a.gambar);
		order.addAll(Arrays.asList(s.laut.gelombang2, s.darat.gunung, s.darat.daratan, s.darat.pohon,
				s.laut.gelombang1, s.laut.airAtas, s.laut.airBawah, s.laut.tanah,
				s.objekDiam.rumput1, s.objekDiam.rumput2, s.objekDiam.tanaman2, s.objekDiam.tanaman3,
				s.objekDiam.tanaman4, s.objekDiam.batu1, s.objekDiam.tanaman1, s.objekDiam.batu2,
				s.objekDiam.batu3, s.objekDiam.terong1));
		for (Ikan i : s.ikan) order.add(i.gambar);
		// Comparing the count first makes an extra or missing child fail here rather than show up
		// as a mismatch at some index.
		assertEquals(order.size(), s.scene.getChildCount());
		for (int i = 0; i < order.size(); i++) {
			assertSame("child " + i, order.get(i), s.scene.getChildByIndex(i));
		}
		assertNotNull(s.makananManager);
		assertFalse(s.isLandscape);
		// Defaults on a fresh install: 6 clouds, 15 stars, time taken from the clock, and 8 of the
		// 12 fish shown, all in fish colour 2.
		assertEquals(6, s.langit.jumlahAwan);
		assertEquals(15, s.langit.jumlahBintang);
		assertTrue(s.langit.baseOnTime);
		float[] fishX = new float[12];
		for (int i = 0; i < 12; i++) {
			assertEquals(i < 8, s.ikan[i].gambar.isVisible());
			assertColor(Warna.ikan[2], s.ikan[i].gambar.getColor());
			fishX[i] = s.ikan[i].gambar.getX();
		}
		// Mid-range, so the water cannot turn at a bound and come back to where it was.
		s.laut.airAtas.setX(-190);
		float air = s.laut.airAtas.getX();
		w.idle(2000);
		assertNotEquals(air, s.laut.airAtas.getX(), 0f);
		for (int i = 0; i < 12; i++) {
			// After 2 s the 8 shown fish must have moved and the 4 hidden ones, indices 8 to 11,
			// must not.
			assertEquals(i < 8, fishX[i] != s.ikan[i].gambar.getX());
		}
	}

	@Test
	public void animationMovesTheSceneAndWrapsClouds() {
		RunningWallpaper w = RunningWallpaper.atHour(10);
		Langit l = w.service.langit;
		float[] cloudX = new float[12];
		for (int i = 0; i < 12; i++) cloudX[i] = l.awan[i].gambar.getX();
		// Cloud 1 starts far to the left; after 1 s it must be past x 400, so leaving on the left
		// is expected to bring it back on the right.
		l.awan[1].gambar.setX(-219);
		w.service.laut.gelombang2.setX(-190);
		float wave = w.service.laut.gelombang2.getX();
		float hiddenFish = w.service.ikan[11].gambar.getX();
		float plant = w.service.objekDiam.tanaman2.getRotation();
		Ikan fish = w.service.ikan[0];
		// With looping off and heading left, a fish 10 units left of batasKiri must turn right and
		// be back inside the bound within 1 s.
		fish.isLoopX = false;
		fish.arahKanan = false;
		fish.gambar.setX(ObjekParentIkan.batasKiri - 10);
		w.idle(1000);
		assertTrue(fish.arahKanan && fish.gambar.getX() > ObjekParentIkan.batasKiri);
		// At hour 10 only the first 6 of the 12 clouds are shown, and only those may move.
		for (int i = 0; i < 12; i++) {
			if (i != 1) assertEquals(i < 6, cloudX[i] != l.awan[i].gambar.getX());
		}
		assertTrue(l.awan[1].gambar.getX() > 400);
		assertNotEquals(wave, w.service.laut.gelombang2.getX(), 0f);
		assertEquals(hiddenFish, w.service.ikan[11].gambar.getX(), 0f);
		assertNotEquals(plant, w.service.objekDiam.tanaman2.getRotation(), 0f);

		settings().putInt("time", 22).commit();
		float[] starTurn = new float[20];
		for (int i = 0; i < 20; i++) starTurn[i] = l.bintang[i].gambar.getRotation();
		// 100 s at hour 22 must change the rotation of all 20 stars, including the 5 beyond the 15
		// shown.
		w.idle(100000);
		for (int i = 0; i < 20; i++) assertNotEquals(starTurn[i], l.bintang[i].gambar.getRotation(), 0f);
	}

	@Test
	public void timeOfDayColoursTheSceneAndSwapsDayAndNight() {
		RunningWallpaper w = RunningWallpaper.atHour(10);
		Langit l = w.service.langit;
		// Hour 10 shows tile 0 of the sun sprite, the first 6 clouds, no stars, and the day
		// colours for sky and land.
		assertEquals(0, l.matahari.getCurrentTileIndex());
		for (int i = 0; i < 12; i++) assertEquals(i < 6, l.awan[i].gambar.isVisible());
		for (Bintang b : l.bintang) assertFalse(b.gambar.isVisible());
		assertColor(Warna.langit_siang, l.langit.getColor());
		assertColor(Warna.darat_siang, w.service.darat.daratan.getColor());
		// The sun is expected on an ellipse centred at 200,323 with radii 168 and 250; at minute 0
		// the angle is 960/720 of pi, giving x = 200 - 84 = 116 and y close to 323 - 216.5 =
		// 106.5.
		double phi = (16 * 60 + l.waktu.minute) / 720.0 * Math.PI;
		assertEquals(200 + 168 * Math.cos(phi), l.matahari.getX(), 0.01);
		assertEquals(323 + 250 * Math.sin(phi), l.matahari.getY(), 0.01);

		settings().putInt("time", 22).commit();
		// Saving hour 22 must switch to tile 1, hide every cloud, show the first 15 stars and use
		// the night sky colour.
		assertEquals(1, l.matahari.getCurrentTileIndex());
		for (Awan a : l.awan) assertFalse(a.gambar.isVisible());
		for (int i = 0; i < 20; i++) assertEquals(i < 15, l.bintang[i].gambar.isVisible());
		assertColor(Warna.langit_malam, l.langit.getColor());

		settings().putString("timeMode", "3").commit();
		// Time mode 3 must carry jamAcc across a whole-hour boundary within 2 s of looper time.
		int hour = (int) l.jamAcc;
		w.idle(2000);
		assertTrue((int) l.jamAcc != hour);
	}

	@Test
	public void feedingDropsFoodThatFishChaseAndEat() {
		// No fish at first, so the dropped food falls untouched; changeFishColorAfterEat is on, so
		// eating shows as a colour change.
		settings().putInt("numberOfFish", 0).putBoolean("changeFishColorAfterEat", true).commit();
		RunningWallpaper w = new RunningWallpaper();
		MakananManager foods = w.service.makananManager;
		w.tap(240, 500);
		// The first food fills slot 0 of the manager's list, and a cursor of -1 stands for an
		// empty list.
		assertEquals(0, foods.cursor);
		Makanan food = foods.listMakanan[0];
		assertSame(w.service.scene, food.gambar.getParent());
		w.idle(10000);
		assertTrue(food.stop);
		assertTrue(food.gambar.getY() >= food.batasBawah);

		settings().putInt("numberOfFish", 1).commit();
		Ikan fish = w.service.ikan[0];
		// The fish is placed 45 units left of and 33 units above the food, near enough that it
		// must have eaten within 0.5 s.
		fish.gambar.setX(food.gambar.getX() - 45);
		fish.gambar.setY(food.gambar.getY() - 33);
		fish.gambar.setColor(new Color(0, 0, 0));
		w.idle(500);
		// Eating must empty the list, detach the food from the scene, give the fish the food's
		// colour and end both the chase and the service's feeding state.
		assertEquals(-1, foods.cursor);
		assertNull(food.gambar.getParent());
		assertColor(food.gambar.getColor(), fish.gambar.getColor());
		assertFalse(fish.onKejar);
		assertFalse(w.service.onFeeding);

		settings().putInt("numberOfFish", 0).commit();
		w.tap(240, 500);
		Makanan oldest = foods.listMakanan[0];
		// Sixteen taps against room for 15: a cursor of 14 means the list is full, and the first
		// food tapped must have been pushed out of slot 0 and detached.
		for (int i = 1; i < 16; i++) w.tap(240, 500);
		assertEquals(14, foods.cursor);
		assertNull(oldest.gambar.getParent());
		assertNotSame(oldest, foods.listMakanan[0]);
		// Food dropped together sways together, however many items there are.
		w.idle(300);
		// The sway must be more than 1 degree away from 0, and the first and last items must share
		// their angle within 1e-3.
		assertNotEquals(0, foods.listMakanan[0].gambar.getRotation(), 1f);
		assertEquals(foods.listMakanan[0].gambar.getRotation(), foods.listMakanan[14].gambar.getRotation(), 1e-3f);
	}

	@Test
	public void tappingAFishDartsItAndASecondTapCancels() {
		// The tap at 120,530 lands 20 units right of and 30 units below the fish's corner at
		// 100,500.
		RunningWallpaper w = new RunningWallpaper();
		Ikan fish = w.service.ikan[0];
		fish.gambar.setX(100);
		fish.gambar.setY(500);
		w.tap(120, 530);
		assertTrue(fish.onTouch);
		// A dart swaps in the touch step list, and the cursor staying at -1 shows that a tap on a
		// fish drops no food.
		assertSame(fish.stepXlistTouch, fish.stepXlist);
		assertEquals(-1, w.service.makananManager.cursor);
		w.tap(120, 530);
		assertFalse(fish.onTouch);
		assertSame(fish.stepXlistNormal, fish.stepXlist);
	}

	@Test
	public void skyTapsRecolourCloudsSpinStarsAndSwitchSunAndMoon() {
		RunningWallpaper w = RunningWallpaper.atHour(10);
		Langit l = w.service.langit;
		// clearSky sends every cloud and star to x 2000, so only the one placed next can be under
		// the tap.
		w.clearSky();
		Awan cloud = l.awan[0];
		cloud.gambar.setX(100);
		cloud.gambar.setY(200);
		w.tap(200, 250);
		// One tap moves the cloud from its starting colour to Warna.awan[1].
		assertColor(Warna.awan[1], cloud.gambar.getColor());
		// A tap 40 units inside the sun's corner must set jenisMatahari to 2 and show tile 2; at
		// night the same tap gives jenisBulan 2 and tile 3.
		w.tap(l.matahari.getX() + 40, l.matahari.getY() + 40);
		assertEquals(2, l.jenisMatahari);
		assertEquals(2, l.matahari.getCurrentTileIndex());

		settings().putInt("time", 22).commit();
		w.clearSky();
		Bintang star = l.bintang[0];
		star.gambar.setX(300);
		star.gambar.setY(200);
		star.gambar.setColor(new Color(0, 0, 0));
		float turn = star.gambar.getRotation();
		w.tap(310, 210);
		w.idle(200);
		assertNotEquals(turn, star.gambar.getRotation(), 0f);
		w.idle(10000);
		// After 10 s the star's red and blue must match some colour in Warna.bintang; green is not
		// compared.
		assertTrue(Arrays.stream(Warna.bintang).anyMatch(c -> c.getRed() == star.gambar.getColor().getRed()
				&& c.getBlue() == star.gambar.getColor().getBlue()));
		w.tap(l.matahari.getX() + 40, l.matahari.getY() + 40);
		assertEquals(2, l.jenisBulan);
		assertEquals(3, l.matahari.getCurrentTileIndex());
	}

	@Test
	public void dragsMoveFishCloudsStarsAndTheTreeWithinTheirLimits() {
		RunningWallpaper w = RunningWallpaper.atHour(10);
		LiveWallpaperService s = w.service;
		// Every fish is sent to x -1000 so that only fish 0 is under the finger.
		for (Ikan other : s.ikan) other.gambar.setX(-1000);
		Ikan fish = s.ikan[0];
		fish.gambar.setX(100);
		fish.gambar.setY(500);
		w.touch(MotionEvent.ACTION_DOWN, 120, 530);
		w.touch(MotionEvent.ACTION_MOVE, 220, 600);
		// The first move is 100 right and 70 down from the press, so the fish goes from 100,500 to
		// 200,570.
		assertAt(200, 570, fish.gambar);
		w.touch(MotionEvent.ACTION_MOVE, 250, 300);
		// The same offset would put y at 270, yet y stays at 570 while x follows to 230.
		assertAt(230, 570, fish.gambar);
		w.touch(MotionEvent.ACTION_UP, 250, 300);
		// A move after ACTION_UP, with no new press, must leave the fish where it was.
		w.touch(MotionEvent.ACTION_MOVE, 50, 700);
		assertAt(230, 570, fish.gambar);

		w.clearSky();
		Awan cloud = s.langit.awan[0];
		cloud.gambar.setX(100);
		cloud.gambar.setY(100);
		w.touch(MotionEvent.ACTION_DOWN, 200, 150);
		w.touch(MotionEvent.ACTION_MOVE, 250, 200);
		// The cloud follows the 50,50 offset to 150,150; a move that would put y at 350 is not
		// followed at all.
		assertAt(150, 150, cloud.gambar);
		w.touch(MotionEvent.ACTION_MOVE, 250, 400);
		assertAt(150, 150, cloud.gambar);
		w.touch(MotionEvent.ACTION_UP, 250, 400);

		// Pressing at 60,350 on the tree and moving by 40,35 leaves the tree at 40,123; the larger
		// move to 300,500 must not move it further.
		w.touch(MotionEvent.ACTION_DOWN, 60, 350);
		w.touch(MotionEvent.ACTION_MOVE, 100, 385);
		assertAt(40, 123, s.darat.pohon);
		w.touch(MotionEvent.ACTION_MOVE, 300, 500);
		assertAt(40, 123, s.darat.pohon);
		w.touch(MotionEvent.ACTION_UP, 300, 500);

		settings().putInt("time", 22).commit();
		w.clearSky();
		Bintang star = s.langit.bintang[0];
		star.gambar.setX(300);
		star.gambar.setY(200);
		w.touch(MotionEvent.ACTION_DOWN, 310, 210);
		w.touch(MotionEvent.ACTION_MOVE, 330, 250);
		// The star follows the 20,40 offset from 300,200 to 320,240; a move that would put y at
		// 390 leaves it there.
		assertAt(320, 240, star.gambar);
		w.touch(MotionEvent.ACTION_MOVE, 330, 400);
		assertAt(320, 240, star.gambar);
		w.touch(MotionEvent.ACTION_UP, 330, 400);

		settings().putBoolean("lockStarPosition", true).commit();
		// With lockStarPosition on, a press on the star at its new place and a drag to 100,100
		// must not move it.
		w.touch(MotionEvent.ACTION_DOWN, 330, 250);
		w.touch(MotionEvent.ACTION_MOVE, 100, 100);
		assertAt(320, 240, star.gambar);
	}

	private static void assertAt(float x, float y, Entity sprite) {
		assertEquals(x, sprite.getX(), 0f);
		assertEquals(y, sprite.getY(), 0f);
	}

	/**
	 * In portrait, a tap at y 450 drops food at y 450; on the 800x480 surface the same tap drops
	 * it at 770 = 450 + 320, and back in portrait it drops at 450 again.
	 */
	@Test
	public void landscapeShiftsTouchesBy320AndPortraitMapsBack() {
		settings().putInt("numberOfFish", 0).commit();
		RunningWallpaper w = new RunningWallpaper();
		MakananManager foods = w.service.makananManager;
		w.tap(100, 450);
		assertEquals(450, foods.listMakanan[foods.cursor].gambar.getY(), 0f);
		w.engine.onSurfaceChanged(null, 0, 800, 480);
		assertTrue(w.service.isLandscape);
		// The static ObjekParentIkan.batasKanan is expected to follow the new width: 800 + 33 =
		// 833.
		assertEquals(800 + 33, ObjekParentIkan.batasKanan, 0f);
		w.tap(100, 450);
		assertEquals(770, foods.listMakanan[foods.cursor].gambar.getY(), 0f);
		w.engine.onSurfaceChanged(null, 0, 480, 800);
		assertFalse(w.service.isLandscape);
		w.tap(100, 450);
		assertEquals(450, foods.listMakanan[foods.cursor].gambar.getY(), 0f);
	}

	/**
	 * Each choice is checked only by its effect: 3 fish and 2 clouds shown, daratan, gunung and
	 * pohon hidden, fish colour 5, and size or speed choice 3 giving cloud scale of at least 1,
	 * cloud step of at least 1.5, sun scale 1.3 and star scale of at least 0.9.
	 */
	@Test
	public void savedSettingsApplyToTheRunningWallpaper() {
		RunningWallpaper w = RunningWallpaper.atHour(10);
		LiveWallpaperService s = w.service;
		settings().putInt("numberOfFish", 3).putInt("numberOfCloud", 2).putBoolean("showIsland", false)
				.putString("fishColor", "5").putString("sunSize", "3").putString("cloudSize", "3")
				.putString("cloudSpeed", "3").putString("starSize", "3").commit();
		for (int i = 0; i < 12; i++) {
			assertEquals(i < 3, s.ikan[i].gambar.isVisible());
			assertColor(Warna.ikan[5], s.ikan[i].gambar.getColor());
			assertEquals(i < 2, s.langit.awan[i].gambar.isVisible());
			assertTrue(s.langit.awan[i].gambar.getScaleX() >= 1f && s.langit.awan[i].step >= 1.5f);
		}
		assertFalse(s.darat.daratan.isVisible() || s.darat.gunung.isVisible() || s.darat.pohon.isVisible());
		assertEquals(1.3f, s.langit.matahari.getScaleX(), 0f);
		assertTrue(s.langit.bintang[0].gambar.getScaleX() >= 0.9f);

		settings().putInt("time", 22).commit();
		settings().putInt("numberOfStar", 5).putString("starColor", "3").commit();
		for (int i = 0; i < 20; i++) {
			assertEquals(i < 5, s.langit.bintang[i].gambar.isVisible());
			assertColor(Warna.bintang[3], s.langit.bintang[i].gambar.getColor());
		}
		settings().putString("timeMode", "3").putString("timeSpeed", "0").commit();
		// Time mode 3 with timeSpeed 0 must set accerelated and give a timeAccSpeed of 0.2.
		assertTrue(s.langit.accerelated);
		assertEquals(0.2f, s.langit.timeAccSpeed, 0f);
	}

	/**
	 * Choosing speeds 3, 1 and 2 in turn must leave each normal step list as it started, so each
	 * choice must apply from a base and not on top of the one before; the test also expects choice
	 * 2 to give the starting lists.
	 */
	@Test
	public void fishSpeedChoicesDoNotCompound() {
		RunningWallpaper w = new RunningWallpaper();
		float[][] before = new float[12][];
		for (int i = 0; i < 12; i++) before[i] = w.service.ikan[i].stepXlistNormal.clone();
		for (String speed : new String[] {"3", "1", "2"}) {
			settings().putString("fishSpeed", speed).commit();
		}
		for (int i = 0; i < 12; i++) {
			assertArrayEquals(before[i], w.service.ikan[i].stepXlistNormal, 1e-4f);
		}
	}
}
