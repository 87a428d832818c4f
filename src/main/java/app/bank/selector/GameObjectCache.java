/*
 * Singleton map from object id to game object; a later object with the same id replaces the
 * earlier one, and unknown ids give null.
 */
package app.bank.selector;

import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

import net.runelite.api.GameObject;

@Singleton
public class GameObjectCache {

	private final Map<Integer, GameObject> objectsById = new HashMap<>();

	public void addObject(GameObject gameObject) {

		objectsById.put(gameObject.getId(), gameObject);

	}

	public GameObject getObject(int id) {

		return objectsById.get(id);

	}

}
