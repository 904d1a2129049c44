package service.common;

/**
 * The common type of the location helpers' services.
 */
public interface BaseService {
}
