package com.cymeto.lwp.papersea;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperJobsTest {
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
		assertEquals(order.size(), s.scene.getChildCount());
		for (int i = 0; i < order.size(); i++) {
			assertSame("child " + i, order.get(i), s.scene.getChildByIndex(i));
		}
		assertNotNull(s.makananManager);
		assertFalse(s.isLandscape);
		assertEquals(6, s.langit.jumlahAwan);
		assertEquals(15, s.langit.jumlahBintang);
		assertTrue(s.langit.baseOnTime);
		float[] fishX = new float[12];
		for (int i = 0; i < 12; i++) {
			assertEquals(i < 8, s.ikan[i].gambar.isVisible());
			assertEquals(Warna.ikan[2].getRed(), s.ikan[i].gambar.getColor().getRed(), 0f);
			fishX[i] = s.ikan[i].gambar.getX();
		}
		float air = s.laut.airAtas.getX();
		w.idle(2000);
		assertNotEquals(air, s.laut.airAtas.getX(), 0f);
		for (int i = 0; i < 12; i++) {
			assertEquals(i < 8, fishX[i] != s.ikan[i].gambar.getX());
		}
	}

	@Test
	public void fishSpeedChoicesDoNotCompound() {
		RunningWallpaper w = new RunningWallpaper();
		float[][] before = new float[12][];
		for (int i = 0; i < 12; i++) before[i] = w.service.ikan[i].stepXlistNormal.clone();
		for (String speed : new String[] {"3", "1", "2"}) {
			RunningWallpaper.settings().putString("fishSpeed", speed).commit();
		}
		for (int i = 0; i < 12; i++) {
			assertArrayEquals(before[i], w.service.ikan[i].stepXlistNormal, 1e-4f);
		}
	}
}
