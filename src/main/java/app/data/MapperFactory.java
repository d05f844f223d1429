/*
 * Builds a DetailMapper2 from responseMapper and the type code and pairs it with source; a null
 * requestMapper or source throws NullPointerException first.
 */
package app.data;

import app.mapper.ProfileMapper;

import java.util.Objects;

public final class MapperFactory {
        public static me.k_2 applyMapper(final ProfileMapper requestMapper, final ProfileMapper responseMapper, final int type, final me.k_2 source) {
            Objects.requireNonNull(requestMapper);
            final DetailMapper2 mapperFunction = new DetailMapper2(responseMapper, type);
            Objects.requireNonNull(source);
            return new we.g_2(source, mapperFunction);
        }
    }
