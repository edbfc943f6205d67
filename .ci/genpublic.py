#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml from the two committed R classes.

public.xml pins each resource that res/ holds to the id the committed R gives it (aapt writes no R);
ids.xml declares every R.id so that layouts and code can use them. Run after adding a resource:
python3 .ci/genpublic.py
"""
import os
import re

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(TOP, 'src/main/res')
R_FILES = ['src/main/java/com/cw/platform/R.java', 'src/main/java/cn/mibetia/supersdk/core/R.java']


def committed():
    ids = {}
    for path in R_FILES:
        kind = None
        for line in open(os.path.join(TOP, path), encoding='utf-8'):
            m = re.search(r'class (\w+) \{', line)
            if m and m.group(1) != 'R':
                kind = m.group(1)
            m = re.search(r'int (\w+) = (\d+);', line)
            if m and kind:
                ids[(kind, m.group(1))] = int(m.group(2))
    return ids


def present():
    held = set()
    for folder in os.listdir(RES):
        kind = folder.split('-')[0]
        for name in os.listdir(os.path.join(RES, folder)):
            if kind != 'values':
                held.add((kind, name.split('.')[0]))
                continue
            text = open(os.path.join(RES, folder, name), encoding='utf-8').read()
            for tag, rname in re.findall(r'<(string|color|dimen|style|item|string-array|integer)\s+name="([^"]+)"', text):
                if tag == 'item':
                    m = re.search(r'<item\s+name="%s"\s+type="(\w+)"' % re.escape(rname), text) or \
                        re.search(r'<item\s+type="(\w+)"\s+name="%s"' % re.escape(rname), text)
                    tag = m.group(1) if m else 'id'
                held.add((tag.replace('string-array', 'array'), rname))
    return held


def main():
    ids = committed()
    held = present()
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- Written by .ci/genpublic.py: each resource in res/ keeps the id of the committed R. -->',
             '<resources>']
    for (kind, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
        if kind == 'id' or (kind, name) in held:
            lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, value))
    lines.append('</resources>')
    open(os.path.join(RES, 'values/public.xml'), 'w').write('\n'.join(lines) + '\n')
    idl = ['<?xml version="1.0" encoding="utf-8"?>',
           '<!-- Written by .ci/genpublic.py: aapt checks public.xml before it meets @+id in layouts. -->',
           '<resources>']
    for (kind, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
        if kind == 'id':
            idl.append('    <item type="id" name="%s" />' % name)
    idl.append('</resources>')
    open(os.path.join(RES, 'values/ids.xml'), 'w').write('\n'.join(idl) + '\n')


if __name__ == '__main__':
    main()
