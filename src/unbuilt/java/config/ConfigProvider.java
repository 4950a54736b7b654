/*
 * Declares a source of the Config model and extends Annotations.
 */
package config;

import db.Annotations;

import model.Config;

public interface ConfigProvider extends Annotations {
    Config getConfig();
}
