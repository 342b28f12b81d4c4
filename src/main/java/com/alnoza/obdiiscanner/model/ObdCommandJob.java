package com.alnoza.obdiiscanner.model;

import com.github.pires.obd.commands.ObdCommand;

/**
 * One obd-java-api command queued on a gateway service, with the id the service gives it and the
 * state it ends in.
 */
public class ObdCommandJob {
    private Long _id;
    private final ObdCommand _command;
    private ObdCommandJobState _state;

    public ObdCommandJob(ObdCommand command) {
        _id = null;
        _command = command;
        _state = ObdCommandJobState.NEW;
    }

    public Long getId() {
        return _id;
    }

    public void setId(Long id) {
        _id = id;
    }

    public ObdCommand getCommand() {
        return _command;
    }

    public ObdCommandJobState getState() {
        return _state;
    }

    public void setState(ObdCommandJobState state) {
        _state = state;
    }

    public enum ObdCommandJobState {
        NEW,
        RUNNING,
        FINISHED,
        EXECUTION_ERROR,
        BROKEN_PIPE,
        QUEUE_ERROR,
        NOT_SUPPORTED
    }
}
